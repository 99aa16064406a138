// Stand-in for the SDK's delegate: nothing to override.
package com.openfeint.api;

public abstract class OpenFeintDelegate {
}
