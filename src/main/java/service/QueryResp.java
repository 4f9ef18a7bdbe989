/*
 * Carries a query reply: rsp is the code PaymentClient compares with its success code, and stat is
 * the status it keeps on success.
 */
package service;

import java.io.Serializable;

public class QueryResp implements Serializable {
	
	private String rsp;
	private String stat;
	
	public QueryResp(){
		
	}
	
	public QueryResp(String rsp,String stat){
		this.rsp = rsp;
		this.stat = stat;
		
	}
	
	public String getRsp() {
		return rsp;
	}
	
	public void setRsp(String rsp) {
		this.rsp = rsp;
	}
	
	public String getStat() {
		return stat;
	}
	
	public void setStat(String stat) {
		this.stat = stat;
	}
	
	


}
