// Stand-in for Adobe AIR's runtime interface: the extension's initializer that the host loads first.
package com.adobe.fre;

public interface FREExtension {

	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
