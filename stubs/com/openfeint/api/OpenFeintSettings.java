// Stand-in for the SDK's settings: the map that initialize receives.
package com.openfeint.api;

import java.util.HashMap;
import java.util.Map;

public class OpenFeintSettings {
	public Map<String, Object> settings = new HashMap<String, Object>();
}
