/*
 * Reads one source file through a FileLocator, parses and builds it, and on success turns every
 * design block the parser found into Java sources written under the target locator. Each design
 * becomes a data block in one shared DesignBuilderDesignRoot. That root is then built into a
 * single ZenrorenDesignMainJavaBuilder, which outputs all the files. Parse, compilation and build
 * failures print the shared error tracker instead.
 */
package org.syrabex.zenroren.main;

import java.io.IOException;

import org.syrabex.zenroren.appbuild.JProjectBuild;
import org.syrabex.zenroren.build.DesignBlockDetails;
import org.syrabex.zenroren.compiling.DesignBlockCompiling;
import org.syrabex.zenroren.skeletonx.designz.DesignBuilderDesignRoot;
import org.syrabex.zenroren.skeletonx.designz.DesignBuilderIDTracker;
import org.syrabex.zenroren.skeletonx.javaimpl.ZenrorenDesignMainJavaBuilder;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.io.FileLocator;
import org.syrabex.solar.language.BasicErrorTracker;

public class ZenrorenDesignCodeBuilder
{
  /**
   * The basePackage is given to each design's data block, and cleanAll is passed through to the
   * output step.
   */
  public static final void doDesignBuild(FileLocator source,FileLocator library,FileLocator target,String fileToCompile,String[] basePackage, boolean cleanAll) throws IOException
  {
    String testText=source.readFile(fileToCompile);

    Debug.println("Read text:",testText);
    
    final ZenrorenParserX parser=new ZenrorenParserX();
    parser.addFileDirect(fileToCompile, testText,source);

    BasicErrorTracker et=new BasicErrorTracker();

    parser.doParse(new ZenrorenParserX.ParserUser()
    {
      
      @Override
      public void parseFailed()
      {
        System.out.println("Parse failed");
        et.outputAllToSystemOut();
      }

      @Override
      public void compilationFailed()
      {
        System.out.println("Compilation failed");
        et.outputAllToSystemOut();
      }

      @Override
      public void buildFailed()
      {
        System.out.println("Build failed");
        et.outputAllToSystemOut();
      }

      @Override
      public void buildComplete(JProjectBuild result)
      {
        // Now build the designs..
        
        final DesignBlockCompiling[] foundDesignBlocks = parser.getDesignBlockCompilings();
        System.out.println("Build successful. Found "+foundDesignBlocks.length+" designs");
        
        // One root and one ID tracker are shared by all designs, so every skeleton lands in the
        // same structure.
        DesignBuilderDesignRoot designRoot=new DesignBuilderDesignRoot(new DesignBuilderIDTracker());
        ZenrorenDesignMainJavaBuilder javaBuilder=new ZenrorenDesignMainJavaBuilder();

        for (DesignBlockCompiling design:foundDesignBlocks)
        {
          // Form the tree-based details, then turn them into a DesignBuilder structure.
          final DesignBlockDetails details = design.formDetails();
          // Each design gets a new data block under the root, created with true and the base
          // package.
          details.createDesignSkeleton(designRoot.addDataBlock(true, basePackage));
                   
        }
        
        // This is built only after every design has been added, so the Java builder sees the full
        // set.
        designRoot.build(javaBuilder);
        
        try
        {
          // Output failures are caught and printed here rather than rethrown, so doDesignBuild
          // does not throw for them.
          javaBuilder.doOutputAll(target,new String[]{},cleanAll);
          
          Debug.println("Finished outputing...");
        } catch (IOException e)
        {
          Debug.println("Problems doing output:",e);
          e.printStackTrace();
        }
        
      };
      
    },et,AlgorithmCallback.NULL_CALLBACK);

    
  }
}
