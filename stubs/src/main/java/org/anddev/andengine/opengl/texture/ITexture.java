package org.anddev.andengine.opengl.texture;

/**
 * Stand-in for the AndEngine GLES1 engine: a texture that regions and fonts are placed in.
 */
public interface ITexture {
}
