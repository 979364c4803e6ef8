/*
 * Declares three parameterless operations whose bodies are empty and do nothing.
 */
package com.lordalia.paylib.utils;

public class OrderTest {

	public void config() {
	}
	
	public void prePay() {
	}
	
	public void query() {
	}
}
