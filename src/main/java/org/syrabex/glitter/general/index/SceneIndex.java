/*
 * Scene number paired with the scene's ObjectIndex. createNextIndex adds one to the number but
 * takes the object index from the caller rather than copying this one. isMatches compares only the
 * number, ignores the object index and returns false for null; toString prints for example
 * "Scene:1".
 */
package org.syrabex.glitter.general.index;

public class SceneIndex
{
    private final int index_;
    private final ObjectIndex objectIndex_;

    public SceneIndex(int index, ObjectIndex objectIndex)
    {
        index_ = index;
        objectIndex_ = objectIndex;
    }

    public ObjectIndex getObjectIndex()
    {
        return objectIndex_;
    }

    public int getLookupIndex()
    {
        return index_;
    }

    public SceneIndex createNextIndex(ObjectIndex objectIndex)
    {
        return new SceneIndex(index_ + 1, objectIndex);
    }

    @Override
    public String toString()
    {
        return "Scene:" + index_;
    }

    public boolean isMatches(SceneIndex queryIndex)
    {
        if ((queryIndex != null) && ((this == queryIndex) || ((queryIndex != null) && (queryIndex.index_ == index_))))
        {
            return true;
        }

        return false;
    }
}
