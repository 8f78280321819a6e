/*
 * Entry point that runs the design code builder once with fixed directories, the file name
 * c64normal.jmpl and the given package segments; the command-line arguments are ignored.
 */
package zenroren.external;

import java.io.IOException;

import org.syrabex.zenroren.main.ZenrorenDesignCodeBuilder;
import org.syrabex.solar.io.FileLocatorUtils;

public class BuildGlitterZenrorenDesignHandler
{
public static final void main(String[] commandLine)
    throws IOException
    {
    ZenrorenDesignCodeBuilder.doDesignBuild(
        FileLocatorUtils.getDirectoryBased("/bunnies/XProgramming/source/Glitter/zenroren/"),
        null,
        FileLocatorUtils.getDirectoryBased("/bunnies/XProgramming/source/Glitter/"),
        "c64normal.jmpl",
        new String[] { "org", "ffd2", "glitter", "zenroren", "normal" },
        false);
    }
}
