/*
 * An empty public class with no members or behavior of its own.
 */
package com.brivodor.wordppttopdf;

public class DataBindingTriggerClass {
}
