/*
 * Single no-argument callback that implementers use to be notified of a finish event.
 */
package com.brivelio;

public interface CharterAnimListener {

    void onAnimFinish();
}
