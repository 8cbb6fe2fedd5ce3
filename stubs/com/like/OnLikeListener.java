// Stand-in for LikeButton (com.github.jd-alexander:LikeButton:0.2.3), which no registry here serves: told when a LikeButton is liked or unliked by a click.
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
