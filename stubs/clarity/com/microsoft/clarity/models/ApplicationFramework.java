// Stand-in for the Microsoft Clarity session-analytics SDK (not served here): the framework value
// the app passes.
package com.microsoft.clarity.models;

public enum ApplicationFramework {
    Native
}
