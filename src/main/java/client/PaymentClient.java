/*
 * Calls a remote payment service through an XFire proxy built for the Payment interface and turns
 * each reply code into an int status. Each of pay, query and refund builds a fresh proxy with
 * getClient, passes its arguments through unchanged and maps the reply: RSP_SUCCESS gives 0, a
 * null or blank code gives -800, and any other numeric code c gives -800 minus c. Only query keeps
 * state, copying the reply's stat into a field that getStat reads.
 */
package client;

import java.net.MalformedURLException;

import org.codehaus.xfire.XFire;
import org.codehaus.xfire.XFireFactory;
import org.codehaus.xfire.client.XFireProxyFactory;
import org.codehaus.xfire.service.Service;
import org.codehaus.xfire.service.binding.ObjectServiceFactory;

import service.Payment;
import service.QueryResp;

public class PaymentClient {

	/**
	 * Starts empty and is written only by a successful query or by setStat, so a failed query
	 * leaves the previous value in place.
	 */
	private String stat = "";
	public final static String RSP_SUCCESS = "00";
	
	/**
	 * Builds a new service model and proxy on every call, with nothing cached, so each pay, query
	 * or refund repeats this setup before its remote call is sent to url.
	 */
	public Payment getClient(String url) throws MalformedURLException {
        // pojo方式
        ObjectServiceFactory serviceFactory = new ObjectServiceFactory();
        Service serviceModel = serviceFactory.create(Payment.class);

        XFire xfire = XFireFactory.newInstance().getXFire();
        XFireProxyFactory factory = new XFireProxyFactory(xfire);

        Payment payService = (Payment) factory.create(serviceModel, url);

        return payService;
	}
	
	public int pay(String url,String version          //版本号
            , String  merId     //商户号
            , String  merDate   //商户日期
            , String  ordId     //订单号
            , String  transType //交易类型
            , String  transAmt  //交易金额
            , String  gateId    //银行代号
            , String  cardInfo  //卡信息
            , String  merPriv   //商户私有域
            , String  retUrl    //返回的地址
            , String  chkValue  //检查值
            )
	{
		try
		{			
			String rsp = getClient(url).pay(version, merId, merDate, ordId, transType, transAmt, gateId, cardInfo, merPriv, retUrl, chkValue);
			
			if (rsp != null && rsp.equals(PaymentClient.RSP_SUCCESS))
			{
				return 0;
			}
			else if (rsp == null || rsp.trim().length() == 0) // 未获取到完整的拒绝码，按照PGW服务端异常处理
			{
				return -800;
			}
			else
			{
				// A numeric code is folded into the result, e.g. "05" gives -800 - 5 = -805; a
				// non-numeric code throws NumberFormatException and ends in -800 below.
				return (-800 - Integer.parseInt(rsp));
			}
		}
		catch (MalformedURLException | NumberFormatException e)
		{
			e.printStackTrace();
			return -800;
		}
	}
	public int query(String url,String version          //版本号
            , String  merId     //商户号
            , String  merDate   //商户日期
            , String  ordId     //订单号
            , String  chkValue  //检查值
            )
  {
	try
	{			
		QueryResp rsp = getClient(url).query(version, merId, merDate, ordId, chkValue);
		// On success the reply's stat is copied into the field before 0 is returned; the other
		// branches leave stat unchanged.
		if (rsp.getRsp() != null && rsp.getRsp().equals(PaymentClient.RSP_SUCCESS))
		{
			this.stat = rsp.getStat();
			return 0;
		}
		else if (rsp.getRsp() == null || rsp.getRsp().trim().length() == 0) // 未获取到完整的拒绝码，按照PGW服务端异常处理
		{
			return -800;
		}
		else
		{
			// Same folding as pay: a code of "12" gives -812.
			return (-800 - Integer.parseInt(rsp.getRsp()));
		}
	}
	catch (MalformedURLException | NumberFormatException e)
	{
		e.printStackTrace();
		return -800;
	}
  }
	
	public int refund(String url,String version          //版本号
            , String  merId     //商户号
            , String  merDate   //商户日期
            , String  ordId     //订单号
            , String  transType //交易类型
            , String  transAmt  //交易金额
            , String  gateId    //银行代号
            , String  merPriv   //商户私有域
            , String  chkValue  //检查值
            ) 
  {
	try
	{			
		// Uses the same reply mapping as pay, but sends no card info or return address.
		String rsp = getClient(url).refund(version, merId, merDate, ordId, transType, transAmt, gateId, merPriv, chkValue);
		
		if (rsp != null && rsp.equals(PaymentClient.RSP_SUCCESS))
		{
			return 0;
		}
		else if (rsp == null || rsp.trim().length() == 0) // 未获取到完整的拒绝码，按照PGW服务端异常处理
		{
			return -800;
		}
		else
		{
			return (-800 - Integer.parseInt(rsp));
		}
	}
	catch (MalformedURLException | NumberFormatException e)
	{
		e.printStackTrace();
		return -800;
	}
  }
	

	
	/** Getter for property stat. */
	public String getStat() {
		return stat;
	}
	
	/** Setter for property stat. */
	public void setStat(String stat) {
		this.stat = stat;
	}
}
