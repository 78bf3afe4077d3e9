package com.elvavex.android.model.data;

/**
 * Part of an answer that no screen reads; it has no fields of its own.
 */
public class EarrinShouyiDataAccount {
}
