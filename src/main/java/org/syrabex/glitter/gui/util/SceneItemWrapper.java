/*
 * Wraps an optional scene-details record so scenes can be shown in lists and looked up, with a
 * null record standing for a default layout entry. The static builders turn a details array into
 * wrappers, optionally with the default entry placed first. Lookups scan the wrapper array from
 * last to first and match either by GUID reference or by name under an expression type.
 * getSceneOrNull picks between the two lookups by checking for a "ref:" prefix.
 */
package org.syrabex.glitter.gui.util;

import org.syrabex.glitter.walnut.project.base.PGSceneDetailsData;
import org.syrabex.solar.general.Debug;

import shell.base.ShellGUID;
import shell.base.ShellGUIDRef;

public final class SceneItemWrapper {

    /**
     * Null marks the default-layout entry, and every instance method checks for it before touching
     * the record.
     */
    private final PGSceneDetailsData detailsOrNull_;

    public SceneItemWrapper(PGSceneDetailsData detailsOrNull) {
        detailsOrNull_ = detailsOrNull;
    }

    @Override
    public String toString() {
        return (detailsOrNull_ == null) ? "DEFAULT LAYOUT" : detailsOrNull_.getSceneNameValue();
    }

    public boolean matchesUID(ShellGUIDRef uidRef) {
        if (detailsOrNull_ == null) {
            return false;
        }
        return ShellGUIDRef.isMatches(uidRef, detailsOrNull_.getUidValue());

    }

    /**
     * A default entry matches only a null name. For a real scene, the name must be non-null, and
     * expressionType must be non-null because equals is called on it.
     */
    public boolean matchesName(String sceneVariableName, String expressionType) {
        if (detailsOrNull_ == null) {
            if (sceneVariableName == null) {
                return true;
            }
            return false;
        }
        // Type "exp" compares only against the scene variable name and skips the UID check.
        if (expressionType.equals("exp")) {
            return sceneVariableName.equals(
                    detailsOrNull_.getSceneVariableNameValue());
        }
        ShellGUID uid = detailsOrNull_.getUidValue();
        Debug.println(
            "Checking matches:", 
            sceneVariableName, 
            "  my uid:", uid);
        if (uid == null) {
            return false;
        }
        // An empty name is rejected before the UID test, so it never reaches the variable-name
        // comparison either.
        if (sceneVariableName.length() == 0) {
            return false;
        }
        Debug.println("Checking uid matches");
        if (uid.isMatches(sceneVariableName)) {
            return true;
        }
        // Type "ref" relies on the UID test alone. Any other type falls back to comparing the
        // variable name.
        if (expressionType.equals("ref")) {
            return false;
        }
        return sceneVariableName.equals(
                detailsOrNull_.getSceneVariableNameValue());
    }

    public String getSceneRef() {
        if (detailsOrNull_ == null) {
            return "";
        }
        // For a real scene this expects a non-null UID. The default entry yields an empty string.
        return detailsOrNull_.getUidValue().toStringVersion();
    }

    public ShellGUIDRef getSceneUIDRef() {
        return (detailsOrNull_ == null)
                ? ShellGUIDRef.NOT_SET
                : detailsOrNull_.getUidValue().toRef();
    }

    /**
     * Iterates from the highest index down, so when several wrappers match, the one nearest the
     * end wins. Returns null if none match, and the default entry can never match here.
     */
    public static final SceneItemWrapper getItem(ShellGUIDRef uid,
            SceneItemWrapper[] items) {
        for (int i = items.length - 1; i >= 0; i--) {
            if (items[i].matchesUID(uid)) {
                return items[i];
            }
        }
        return null;
    }

    /**
     * With an array from buildSceneDataWithDefault, the default entry sits at index 0 and is
     * tested last, so it is returned only for a null name that no other wrapper matched.
     */
    public static final SceneItemWrapper getItem(String objectName,
            String expressionType, SceneItemWrapper[] items) {
        Debug.println("SCENE VARIABLE NAME:", objectName,
            "  type:", expressionType);
        for (int i = items.length - 1; i >= 0; i--) {
            if (items[i].matchesName(objectName, expressionType)) {
                return items[i];
            }
        }
        return null;
    }

    public static final SceneItemWrapper[] buildSceneData(
            PGSceneDetailsData[] sprites) {
        SceneItemWrapper[] result = new SceneItemWrapper[sprites.length];
        for (int i = sprites.length - 1; i >= 0; i--) {
            result[i] = new SceneItemWrapper(sprites[i]);
        }
        return result;
    }

    public static final SceneItemWrapper[] buildSceneDataWithDefault(
            PGSceneDetailsData[] sprites) {
        // Needs one extra slot because sprite i is stored at i + 1. For example, two sprites give
        // length 3, laid out as [default, s0, s1].
        SceneItemWrapper[] result = new SceneItemWrapper[sprites.length + 1];
        result[0] = new SceneItemWrapper(null);
        for (int i = sprites.length - 1; i >= 0; i--) {
            result[i + 1] = new SceneItemWrapper(sprites[i]);
        }
        return result;
    }

    /**
     * A "ref:" value is parsed as a GUID reference from the text after the prefix, for example
     * "ref:abc" parses "abc". If parsing fails or nothing matches, the result is null and no name
     * lookup is attempted. Any other value goes to the name lookup with the given expression type.
     */
    public static final SceneItemWrapper getSceneOrNull(String expressionValue,
            String expressionType, SceneItemWrapper[] items) {
        if (expressionValue.startsWith("ref:")) {
            String uidBase = expressionValue.substring("ref:".length());
            ShellGUIDRef value = ShellGUIDRef.createFromString(uidBase);
            if (value != null) {
                SceneItemWrapper selected = getItem(value, items);
                if (selected != null) {
                    return selected;
                }
            }
            return null;
        }
        return getItem(
                expressionValue,
                expressionType,
                items);
    }
}
