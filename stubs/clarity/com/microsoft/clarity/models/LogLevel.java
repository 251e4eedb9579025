// Stand-in for the Microsoft Clarity session-analytics SDK (not served here): the log level the
// app passes.
package com.microsoft.clarity.models;

public enum LogLevel {
    None
}
