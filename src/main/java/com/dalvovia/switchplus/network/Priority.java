/*
 * Declares an empty class that has no fields, constructors or methods.
 */
package com.dalvovia.switchplus.network;

public class Priority {
}
