/*
 * Names a sprite placed in a scene by a global number, and also carries the object it belongs to,
 * its scene, and its position within that scene. Only the global number takes part in isMatches
 * and equals, so two instances with the same global number but a different scene or local position
 * are treated as the same; isMatches returns false for null.
 */
package org.syrabex.glitter.general.index;

public class GlobalSceneSpriteIndex
{
    private final int index_;
    private final ObjectIndex objectIndex_;
    private final SceneIndex scene_;
    private final int localIndexInScene_;

    public GlobalSceneSpriteIndex(int index, ObjectIndex objectIndex,
                                  SceneIndex scene, int localIndexInScene)
    {
        index_ = index;
        objectIndex_ = objectIndex;
        scene_ = scene;
        localIndexInScene_ = localIndexInScene;
    }

    public boolean isMatches(GlobalSceneSpriteIndex other)
    {
        if ((other != null) && (index_ == other.index_))
        {
            return true;
        }

        return false;
    }

    public SceneIndex getRelatedSceneIndex()
    {
        return scene_;
    }

    public int getLookupIndex()
    {
        return index_;
    }

    @Override
    public boolean equals(Object other)
    {
        if (other instanceof GlobalSceneSpriteIndex)
        {
            if (((GlobalSceneSpriteIndex)other).index_ == index_)
            {
                return true;
            }

            return false;
        }

        return false;
    }

    @Override
    public String toString()
    {
        // Prints the global number with the object's lookup number in brackets, so 4 in object 2
        // gives "GlobalObjectUID:4 (2)"; needs a non-null object index.
        return "GlobalObjectUID:" + index_ + " (" + objectIndex_.getLookupIndex() + ")";
    }

    public ObjectIndex getRelatedObjectIndex()
    {
        return objectIndex_;
    }
}
