/*
 * Declares a class with no members of its own beyond those inherited from Object.
 */
package com.elvavex.android.model.data;

public class ThemeAllIdDataTaggoodsList {
}
