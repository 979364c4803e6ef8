/*
 * Checked exception carrying the server's list of authentication error messages, filled by Gson
 * from a JSON response.
 */
package com.valrevo.cas.jdk;

import java.util.List;

public class AuthenticationException extends  Exception
{
	private static final long serialVersionUID = -93395382620568069L;
	/**
	 * Gson maps by field name, so this name must match the JSON key.
	 */
	private List<String> authentication_exceptions;

	public List<String> getAuthentication_exceptions() {
		return authentication_exceptions;
	}

	public void setAuthentication_exceptions(List<String> authentication_exceptions) {
		this.authentication_exceptions = authentication_exceptions;
	}

	
}
