/*
 * Pay, query and refund one order: pay and refund answer with a code string, query with a
 * QueryResp, and each call carries a check value.
 */
package service;

public interface Payment {

	public String pay(String version, String merId, String merDate, String ordId, String transType, String transAmt, String gateId, String cardInfo, String merPriv, String retUrl, String chkValue);

	public QueryResp query(String version, String merId, String merDate, String ordId, String chkValue);

	public String refund(String version, String merId, String merDate, String ordId, String transType, String transAmt, String gateId, String merPriv, String chkValue);
}
