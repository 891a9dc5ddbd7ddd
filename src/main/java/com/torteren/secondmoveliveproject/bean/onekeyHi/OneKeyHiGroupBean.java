/*
 * Holds a greeting group's id, ids, txt, image, voice and their size values as public, writable
 * fields.
 */
package com.torteren.secondmoveliveproject.bean.onekeyHi;

public class OneKeyHiGroupBean {
    public int id;
    public String ids;
    public String txt;
    public String image;
    public int imageShoot;
    public String voice;
    public int voiceSize;
}
