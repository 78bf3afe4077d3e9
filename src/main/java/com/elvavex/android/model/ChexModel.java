/*
 * Declares no members and extends no class, so its instances hold no data of their own.
 */
package com.elvavex.android.model;

public class ChexModel {
}
