package com.u8.sdk.verify;

/**
 * Stand-in for the U8 SDK's login token: a user id and a token.
 */
public class UToken {

	private final String userID;
	private final String token;

	public UToken(String userID, String token) {
		this.userID = userID;
		this.token = token;
	}

	public String getUserID() {
		return userID;
	}

	public String getToken() {
		return token;
	}
}
