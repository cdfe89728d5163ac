// Stand-in for Adobe AIR's runtime class: an ActionScript value (a String or an int) that the host
// hands to a function. Reading it as the other type throws, as AIR's type mismatch does.
package com.adobe.fre;

public class FREObject {

	private final Object value;

	public FREObject(String value) {
		this.value = value;
	}

	public FREObject(int value) {
		this.value = value;
	}

	public String getAsString() {
		if (!(value instanceof String)) {
			// Throws the unchecked IllegalStateException, where AIR throws its checked
			// FRETypeMismatchException.
			throw new IllegalStateException("type mismatch: " + value + " is not a String");
		}
		return (String) value;
	}

	public int getAsInt() {
		if (!(value instanceof Integer)) {
			throw new IllegalStateException("type mismatch: " + value + " is not an int");
		}
		return (Integer) value;
	}
}
