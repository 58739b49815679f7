// Stand-in for BlurLockView's password type (b). Only the number pad is built by the stand-in view.
package com.nightonke.blurlockview;

public enum b {
    NUMBER,
    TEXT
}
