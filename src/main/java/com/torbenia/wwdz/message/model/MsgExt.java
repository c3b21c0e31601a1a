/*
 * Mutable bean of seven fields, five ints and two strings, each with a plain getter and setter and
 * no validation. Unset ints read as zero and unset strings as null. Setters store exactly what
 * they receive, so range or format rules must be enforced by callers.
 */
package com.torbenia.wwdz.message.model;

public class MsgExt {

    private int f;
    private int h;
    private String j;
    private int m;
    private int p;
    private String s;
    private int t;

    public int getF() {
        return f;
    }

    public int getH() {
        return h;
    }

    public String getJ() {
        return j;
    }

    public int getM() {
        return m;
    }

    public int getP() {
        return p;
    }

    public String getS() {
        return s;
    }

    public int getT() {
        return t;
    }

    public void setF(int f) {
        this.f = f;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setJ(String j) {
        this.j = j;
    }

    public void setM(int m) {
        this.m = m;
    }

    public void setP(int p) {
        this.p = p;
    }

    public void setS(String s) {
        this.s = s;
    }

    public void setT(int t) {
        this.t = t;
    }
}
