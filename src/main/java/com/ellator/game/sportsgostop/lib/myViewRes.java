package com.ellator.game.sportsgostop.lib;

// Common base of the drawable resources (images, animations, characters): the resource id and a
// reference count kept by whoever caches it (ResourceManager.imgResHashTable).
public class myViewRes {
    public int id;
    public int refCount;

    // frees what the resource holds (cons.SAFE_DELETE_*); subclasses override
    public void Release() {
    }
}
