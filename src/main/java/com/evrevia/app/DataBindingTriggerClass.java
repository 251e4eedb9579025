/*
 * Declares an empty public class whose annotation suppresses unused and weaker-access warnings.
 */
package com.evrevia.app;

@SuppressWarnings({"unused", "WeakerAccess"})
public class DataBindingTriggerClass { }
