/*
 * Stores order fields through setters alone; toString prints five of the twelve: productId,
 * productName, price, serverId and extension.
 */
package com.u8.sdk;

/**
 * Stand-in for the U8 SDK's order: keeps what its setters get.
 */
public class PayParams {

	private String productId;
	private String productName;
	private String productDesc;
	private int price;
	private String serverId;
	private String serverName;
	private String roleId;
	private String roleName;
	private int roleLevel;
	private String vip;
	private String extension;
	private String payNotifyUrl;

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public void setPayNotifyUrl(String payNotifyUrl) {
		this.payNotifyUrl = payNotifyUrl;
	}

	@Override
	public String toString() {
		return "productId=" + productId + ", productName=" + productName + ", price=" + price
				+ ", serverId=" + serverId + ", extension=" + extension;
	}
}
