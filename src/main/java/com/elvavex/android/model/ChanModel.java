/*
 * Declares no fields or methods of its own, so it carries only what Common declares.
 */
package com.elvavex.android.model;

public class ChanModel extends Common {
}
