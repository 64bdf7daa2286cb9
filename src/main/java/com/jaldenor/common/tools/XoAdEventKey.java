/*
 * A plain data object for one ad event, with a public field and a matching getter and setter for
 * each value. AdPlatform.postEvent fills it in and serialises it to JSON. toString builds a
 * readable summary with TextBuilder.
 */
package com.jaldenor.common.tools;

import app.text.TextBuilder;

public class XoAdEventKey {
	/**
	 * An Integer rather than an int, so id can be null; AdPlatform never sets it.
	 */
	public Integer id;
	public String gameid;
	public String channelid;
	public String userid;
	public String adType;
	/**
	 * Kept as the string passed to postEvent, not as a boolean.
	 */
	public String isShow;
	/**
	 * postEvent also uses this MAC value as the userid when it receives a null userid.
	 */
	public String mac;
	public String model;
	public String system;
	public String gameCode;
	public String ext;
	/**
	 * Filled from SdkUtils.getCreateData in AdPlatform, and not included in the signed text.
	 */
	public String createData;
	/**
	 * An MD5 hex string over the other values plus a key, computed by AdPlatform before the event
	 * is built. Nothing here recomputes it, so changing a field after setSign leaves it stale.
	 */
	public String sign;
	public String platform;
	public String getAdType() {
		return adType;
	}
	public String getChannelid() {
		return channelid;
	}
	public String getCreateData() {
		return createData;
	}
	public String getExt() {
		return ext;
	}
	public String getGameCode() {
		return gameCode;
	}
	public String getGameid() {
		return gameid;
	}
	public Integer getId() {
		return id;
	}
	public String getIsShow() {
		return isShow;
	}
	public String getMac() {
		return mac;
	}
	public String getModel() {
		return model;
	}
	public String getPlatform() {
		return platform;
	}
	public String getSign() {
		return sign;
	}
	public String getSystem() {
		return system;
	}
	public String getUserid() {
		return userid;
	}
	public void setAdType(String adType) {
		this.adType = adType;
	}
	public void setChannelid(String channelid) {
		this.channelid = channelid;
	}
	public void setCreateData(String createData) {
		this.createData = createData;
	}
	public void setExt(String ext) {
		this.ext = ext;
	}
	public void setGameCode(String gameCode) {
		this.gameCode = gameCode;
	}
	public void setGameid(String gameid) {
		this.gameid = gameid;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setIsShow(String isShow) {
		this.isShow = isShow;
	}
	public void setMac(String mac) {
		this.mac = mac;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}
	public void setSign(String sign) {
		this.sign = sign;
	}
	public void setSystem(String system) {
		this.system = system;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	/**
	 * Lists id through ext with their values; sign and platform are left out.
	 */
	@Override
	public String toString() {
		return TextBuilder.compose(TextBuilder.of("XoAdEventKey [id=").append(this.id)
				.append(", gamid=").append(this.gameid).append(", channelid=")
				.append(this.channelid).append(", userid=")
				.append(this.userid).append(", adType=").append(this.adType)
				.append(", isShow=").append(this.isShow).append(", mac=")
				.append(this.mac).append(", model=").append(this.model)
				.append(", system=").append(this.system).append(", gameCode=")
				.append(this.gameCode).append(", ext="), this.ext,
				", createData]");
	}
}
