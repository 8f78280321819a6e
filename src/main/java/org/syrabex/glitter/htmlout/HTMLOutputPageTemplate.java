/*
 * Parses a page template once into an ordered list of segments and then fills it from a
 * TemplateEnvironment on each createFormed call. processTemplate splits the text into literal
 * runs, named placeholders written as "[[-name-", and conditional bodies written as
 * "[[-ifflag-...-]]" or "[[-iffull-...-]]". createFormed lets every segment append its output in
 * template order. processTemplate must run before createFormed, and each run replaces the previous
 * segment list.
 */
package org.syrabex.glitter.htmlout;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.general.SimpleVector;

public class HTMLOutputPageTemplate {

    private static final String IF_FLAG_TAG = "ifflag";

    private static final String IF_FULL_TAG = "iffull";

    /**
     * Ends a conditional body. The marker itself is consumed and not included in the body text.
     */
    private static final String IF_END_MARKER = "-]]";

    /**
     * Holds segments in template order. Simple-tag entries are the shared static instances, so one
     * instance may appear several times.
     */
    private final SimpleVector<Segment> segments_ = new SimpleVector<>();

    public void processTemplate(String text) {
        // Clearing first makes reprocessing replace the old template instead of appending to it.
        this.segments_.removeAllElements();
        int cursor = 0;
        int length = text.length();
        SimpleStringBuffer sb = new SimpleStringBuffer();
        while (cursor != length) {
            char c = text.charAt(cursor);
            if (c == '[') {
                // A tag opener is recognised only if more than ten characters remain from the '['.
                // For example, with length 20, a '[' at index 10 fails 10 < 10 and stays literal
                // text.
                if (cursor < length - 10
                        && text.charAt(cursor + 1) == '['
                        && text.charAt(cursor + 2) == '-') {
                    // Looks for the '-' that ends the tag name, starting just past "[[-". If none
                    // exists, indexOf returns -1, the test below fails, and the '[' is copied as
                    // text.
                    int endIndex = text.indexOf('-', cursor + 3);
                    if (endIndex > cursor) {
                        cursor += 3;
                        String tag = text.substring(cursor, endIndex);
                        // Only the opener, the name and its closing '-' are consumed. Any
                        // characters after that remain ordinary text.
                        cursor = endIndex + 1;
                        // Pending literal text is emitted first so that output order matches
                        // template order.
                        flushTextSegment(sb);
                        if (tag.equals(IF_FLAG_TAG)) {
                            // The closing "-]]" must be present. If it is missing, indexOf returns
                            // -1 and substring throws StringIndexOutOfBoundsException.
                            endIndex = text.indexOf(IF_END_MARKER, cursor);
                            // The body is stored verbatim, so placeholders inside it are not
                            // expanded.
                            String ifBlock = text.substring(cursor, endIndex);
                            cursor = endIndex + IF_END_MARKER.length();
                            this.segments_.addElement(new IfFlagSegment(ifBlock));
                            continue;
                        }
                        if (tag.equals(IF_FULL_TAG)) {
                            endIndex = text.indexOf(IF_END_MARKER, cursor);
                            String ifBlock = text.substring(cursor, endIndex);
                            cursor = endIndex + IF_END_MARKER.length();
                            this.segments_.addElement(new IfFullSegment(ifBlock));
                            continue;
                        }
                        // If the name is unknown, addTagSegment only logs it, so the placeholder
                        // produces no output. The boolean result is not used.
                        addTagSegment(tag);
                        continue;
                    }
                }
            }
            sb.append(c);
            cursor++;
        }
        // Flushes any text after the last tag. An empty template therefore produces no segments.
        flushTextSegment(sb);
    }

    /**
     * Returns an empty string if no segments exist. Conditional segments consult the environment
     * again on every call.
     */
    public String createFormed(TemplateEnvironment templateInfo) {
        SimpleStringBuffer sb = new SimpleStringBuffer();
        for (Segment s : this.segments_) {
            s.buildToBuffer(sb, templateInfo);
        }
        return sb.toString();
    }

    /**
     * Skipping an empty buffer avoids adding empty text segments between adjacent tags.
     */
    private final void flushTextSegment(SimpleStringBuffer sb) {
        if (!sb.isEmpty()) {
            this.segments_.addElement(new TextSegment(sb.toString()));
            sb.clear();
        }
    }

    /**
     * Searches the table from the end and adds the first exact, case-sensitive match.
     */
    private final boolean addTagSegment(String tag) {
        for (int i = SIMPLE_TAGS.length - 1; i >= 0; i--) {
            SimpleTagSegment simpleTag = SIMPLE_TAGS[i];
            if (simpleTag.isMatchingTag(tag)) {
                this.segments_.addElement(simpleTag);
                return true;
            }
        }
        Debug.println("Unknown tag:", tag);
        return false;
    }

    /**
     * Stateless matchers shared by all templates. Each one recognises one tag name and writes one
     * environment value, and scripts lets the environment write directly into the buffer.
     */
    private static final SimpleTagSegment[] SIMPLE_TAGS
        = new SimpleTagSegment[] {
            new SimpleTagSegment() {
                @Override
                public boolean isMatchingTag(String tag) {
                    return tag.equals("scripts");
                }

                @Override
                public void buildToBuffer(SimpleStringBuffer target,
                        TemplateEnvironment codeSource) {
                    codeSource.addScriptImport(target);
                }
            },
            new SimpleTagSegment() {
                @Override
                public boolean isMatchingTag(String tag) {
                    return tag.equals("title");
                }

                @Override
                public void buildToBuffer(SimpleStringBuffer target,
                        TemplateEnvironment codeSource) {
                    target.append(codeSource.getProjectTitle());
                }
            },
            new SimpleTagSegment() {
                @Override
                public boolean isMatchingTag(String tag) {
                    return tag.equals("author");
                }

                @Override
                public void buildToBuffer(SimpleStringBuffer target,
                        TemplateEnvironment codeSource) {
                    target.append(codeSource.getProjectAuthor());
                }
            },
            new SimpleTagSegment() {
                @Override
                public boolean isMatchingTag(String tag) {
                    return tag.equals("fps");
                }

                @Override
                public void buildToBuffer(SimpleStringBuffer target,
                        TemplateEnvironment codeSource) {
                    target.append(codeSource.getDisplayFramesPerSecond());
                }
            },
            new SimpleTagSegment() {
                @Override
                public boolean isMatchingTag(String tag) {
                    return tag.equals("width");
                }

                @Override
                public void buildToBuffer(SimpleStringBuffer target,
                        TemplateEnvironment codeSource) {
                    target.append(codeSource.getViewWidth());
                }
            },
            new SimpleTagSegment() {
                @Override
                public boolean isMatchingTag(String tag) {
                    return tag.equals("height");
                }

                @Override
                public void buildToBuffer(SimpleStringBuffer target,
                        TemplateEnvironment codeSource) {
                    target.append(codeSource.getViewHeight());
                }
            },
            new SimpleTagSegment() {
                @Override
                public boolean isMatchingTag(String tag) {
                    return tag.equals("displaywidth");
                }

                @Override
                public void buildToBuffer(SimpleStringBuffer target,
                        TemplateEnvironment codeSource) {
                    target.append(codeSource.getDisplayWidth());
                }
            },
            new SimpleTagSegment() {
                @Override
                public boolean isMatchingTag(String tag) {
                    return tag.equals("displayheight");
                }

                @Override
                public void buildToBuffer(SimpleStringBuffer target,
                        TemplateEnvironment codeSource) {
                    target.append(codeSource.getDisplayHeight());
                }
            },
        };

    /**
     * Emits its stored body only when the environment reports isWithFlag as true, and writes
     * nothing otherwise.
     */
    private static final class IfFlagSegment implements Segment {
        private final String onIfFlagText_;

        public IfFlagSegment(String onIfFlagText) {
            onIfFlagText_ = onIfFlagText;
        }

        @Override
        public void buildToBuffer(SimpleStringBuffer target,
                TemplateEnvironment codeSource) {
            if (codeSource.isWithFlag()) {
                target.append(onIfFlagText_);
            }
        }
    }

    /**
     * Emits its stored body only when the environment reports the full-screen option.
     */
    private static final class IfFullSegment implements Segment {
        private final String onIfFullText_;

        public IfFullSegment(String onIfFullText) {
            onIfFullText_ = onIfFullText;
        }

        @Override
        public void buildToBuffer(SimpleStringBuffer target,
                TemplateEnvironment codeSource) {
            if (codeSource.isWithFullScreenOption()) {
                target.append(onIfFullText_);
            }
        }
    }

    private static final class TextSegment implements Segment {

        private final String text_;

        public TextSegment(String text) {
            text_ = text;
        }

        @Override
        public void buildToBuffer(SimpleStringBuffer target,
                TemplateEnvironment codeSource) {
            target.append(text_);
        }
    }

    private interface Segment {
        void buildToBuffer(SimpleStringBuffer target,
                TemplateEnvironment codeSource);
    }

    /**
     * Supplies the values read while createFormed builds the page, so one parsed template can be
     * filled for different projects and settings.
     */
    public interface TemplateEnvironment {
        void addScriptImport(SimpleStringBuffer target);

        String getProjectTitle();

        String getProjectAuthor();

        boolean isWithFlag();

        boolean isWithAuthoFlag();

        boolean isWithFullScreenOption();

        int getDisplayFramesPerSecond();

        int getViewWidth();

        int getViewHeight();

        int getDisplayWidth();

        int getDisplayHeight();
    }

    /**
     * A segment that also decides, by exact name, which placeholder it replaces.
     */
    private interface SimpleTagSegment extends Segment {
        boolean isMatchingTag(String tag);
    }
}
