// Stand-in for ExoPlayerFilter 0.3 (com.daasuu:ExoPlayerFilter), which no registry here serves: one of the GL shader filters that EPlayerView takes.
package com.daasuu.epf.filter;

public class GlHazeFilter extends GlFilter {
    /**
     * Empty body: this stub holds no shader, while the library's filter carries one.
     */
    public GlHazeFilter() {
    }
}
