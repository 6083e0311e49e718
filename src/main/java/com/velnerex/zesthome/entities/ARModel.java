/*
 * Holds five public, mutable string fields and has no methods.
 */
package com.velnerex.zesthome.entities;

public class ARModel {
    public String SceneIndex;
    public String slide_page_id;
    public String TextureBytes;
    public String type;
    public String uid;
}
