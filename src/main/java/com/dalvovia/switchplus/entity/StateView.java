package com.dalvovia.switchplus.entity;

/**
 * The state of a dialog's view. Only held as a field; no member is used yet.
 */
public class StateView {
}
