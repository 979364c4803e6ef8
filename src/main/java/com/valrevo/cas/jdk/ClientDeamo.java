package com.valrevo.cas.jdk;

import java.util.List;

/**
 * 上层应用接口
 * 
 */
public interface ClientDeamo {
	/**
	 * 保存登录标志
	 * 
	 * @param loginSts
	 */
	public void saveLoginSTS(String loginSts);

	/**
	 * 获取登录标志
	 * 
	 * @return
	 */
	public String getLoginSTS();

	/**
	 * 返回与服务器通信所用的证书数据。
	 * 
	 * @return
	 */
	public List<byte[]> getCertificatesData();

	/**
	 * 踢掉当前设备用户
	 */
	public void kickOut();
}
