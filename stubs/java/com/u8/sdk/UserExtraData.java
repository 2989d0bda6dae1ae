/*
 * Collects role fields through setters; toString prints all seven in declaration order.
 */
package com.u8.sdk;

/**
 * Stand-in for the U8 SDK's role data: keeps what its setters get.
 */
public class UserExtraData {

	private String roleID;
	private String roleName;
	private String roleLevel;
	private int serverID;
	private String serverName;
	private int moneyNum;
	private long roleCreateTime;

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setServerID(int serverID) {
		this.serverID = serverID;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setMoneyNum(int moneyNum) {
		this.moneyNum = moneyNum;
	}

	public void setRoleCreateTime(long roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}

	@Override
	public String toString() {
		return "roleID=" + roleID + ", roleName=" + roleName + ", roleLevel=" + roleLevel + ", serverID="
				+ serverID + ", serverName=" + serverName + ", moneyNum=" + moneyNum + ", roleCreateTime="
				+ roleCreateTime;
	}
}
