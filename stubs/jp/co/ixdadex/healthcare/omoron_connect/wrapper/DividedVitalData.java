// Stand-in for the blood pressure monitor vendor's Connect-app wrapper (device, not served): readings come from a data file.
package jp.co.ixdadex.healthcare.omoron_connect.wrapper;

/** One time-divided part of a vital reading; the monitor stand-in never divides readings. */
public class DividedVitalData {
}
