/*
 * Enumerates two outcomes, COMPLETE and SKIP, with no fields or behaviour.
 */
package com.norrato.gorilla;

public enum PreviousAction
{
    COMPLETE,
    SKIP
}
