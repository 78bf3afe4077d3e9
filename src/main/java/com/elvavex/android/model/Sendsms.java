/*
 * Adds nothing to Common; it only gives the response its own type name.
 */
package com.elvavex.android.model;

public class Sendsms extends Common {
}
