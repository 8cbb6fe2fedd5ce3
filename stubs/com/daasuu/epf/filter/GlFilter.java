// Stand-in for ExoPlayerFilter 0.3 (com.daasuu:ExoPlayerFilter), which no registry here serves: the base of the GL shader filters that EPlayerView takes.
package com.daasuu.epf.filter;

public class GlFilter {
    /**
     * Empty body holding no shaders, unlike the library's GlFilter with its vertex and fragment
     * sources.
     */
    public GlFilter() {
    }
}
