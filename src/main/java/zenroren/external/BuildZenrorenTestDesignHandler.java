/*
 * Entry point that runs the design code builder once on test.jmpl under the package segments
 * zenroren and test. It uses the same directory for both directory arguments and ignores the
 * command line.
 */
package zenroren.external;

import java.io.IOException;

import org.syrabex.zenroren.main.ZenrorenDesignCodeBuilder;
import org.syrabex.solar.io.FileLocatorUtils;

public class BuildZenrorenTestDesignHandler
{
public static final void main(String[] commandLine)
    throws IOException
    {
    ZenrorenDesignCodeBuilder.doDesignBuild(
        FileLocatorUtils.getDirectoryBased("/bunnies/XProgramming/source/Zenroren/"),
        null,
        FileLocatorUtils.getDirectoryBased("/bunnies/XProgramming/source/Zenroren/"),
        "test.jmpl",
        new String[] { "zenroren", "test" },
        false);
    }
}
