/*
 * Declares an empty class with no fields or methods.
 */
package com.elvavex.android.utils;

public class GsonConvertFactory
{
}
