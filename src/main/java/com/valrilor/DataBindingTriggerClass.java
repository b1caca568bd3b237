/*
 * Declares an empty public class with no fields or methods.
 */
package com.valrilor;

public class DataBindingTriggerClass {
}
