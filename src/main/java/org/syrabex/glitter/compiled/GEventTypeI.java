/*
 * Turns compiled event kinds into blueprint events (BPEventTypeI) and, for the DirectGEventTypeI
 * kinds, registers the tracking they need during the file build. Most kinds call getEvent, which
 * wraps a SpecificExecutionRootTypeUserI in an AppEventBuilder and passes it to
 * data.querySpecifics. The builder then keeps whatever that user returned from the standard or C64
 * callback. AbstractAppUser fixes the C64 branch to BPEventTypeI.ERROR_EVENT, so its subclasses
 * only describe the standard-root event. setupBPEventBlock is the default route that builds the
 * event and places it as an event block in a BPStructureSet.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.blueprint.BPEventRunStyle;
import org.syrabex.glitter.blueprint.BPEventTypeI;
import org.syrabex.glitter.blueprint.BPStructureSet;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.blueprint.SpecificExecutionRootUserI;
import org.syrabex.glitter.blueprint.StandardExecuteBlueprintRootData;
import org.syrabex.glitter.c64.compiled.SpecificExceuteRootC64EnvironmentI;
import org.syrabex.glitter.general.index.RootBlockIndex;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.language.CompileObjectMark;

public interface GEventTypeI
{
    /**
     * Event kinds that also need to hook into the file build environment, in addition to producing
     * a blueprint event.
     */
    interface DirectGEventTypeI extends GEventTypeI
    {
        /**
         * Called with the parse mark of the event's source. FLAG_EVENT, CLICKED_EVENT and
         * CLONED_EVENT register a matching block track here. The other constants in this interface
         * register nothing.
         */
        void doRegisterInterestPoints( FileBuildEnvironmentI environment_build,CompileObjectMark parse_mark );
    }

    /**
     * One method per root kind, each returning the event for that kind. AppEventBuilder picks
     * which method runs.
     */
    interface SpecificExecutionRootTypeUserI
    {
        BPEventTypeI setIsApp( StandardExecuteBlueprintRootData data );
        BPEventTypeI setIsC64( SpecificExceuteRootC64EnvironmentI data );
    }

    /**
     * Adapts the void callbacks of SpecificExecutionRootUserI into the value-returning
     * SpecificExecutionRootTypeUserI methods and keeps the outcome for getResult.
     */
    class AppEventBuilder implements SpecificExecutionRootUserI
    {
        private SpecificExecutionRootTypeUserI user_;
        /**
         * Stays null until a callback runs. If both callbacks run, the later one overwrites the
         * earlier result.
         */
        private BPEventTypeI result_;
        public AppEventBuilder( SpecificExecutionRootTypeUserI user )
        {
            user_ = user;
        }
        public BPEventTypeI getResult()
        {
            return result_;
        }

        @Override
        public void setIsStandard( StandardExecuteBlueprintRootData data )
        {
            // A standard root is handed to the user's setIsApp, so the standard and app kinds are
            // treated as the same branch here.
            result_ = user_.setIsApp( data );
        }

        @Override
        public void setIsC64( SpecificExceuteRootC64EnvironmentI data )
        {
            result_ = user_.setIsC64( data );
        }
    }
    /**
     * Example: for SERVER_LOST_EVENT on a standard root, querySpecifics reaches setIsStandard,
     * which calls setIsApp, which returns createServerLostEvent, and that value is returned. If
     * querySpecifics calls neither callback, this returns null.
     */
    static BPEventTypeI getEvent( ExecuteBlueprintRootEnvironmentI data,SpecificExecutionRootTypeUserI user ) throws AlgorithmHaltedException {
        AppEventBuilder builder = new AppEventBuilder( user );
        data.querySpecifics( builder );
        return builder.getResult();
    }
    /**
     * Produces the blueprint event for this kind from the root environment. Kinds that ignore
     * event_run_style simply drop it.
     */
    BPEventTypeI buildBPEvent( ExecuteBlueprintRootEnvironmentI data,BPEventRunStyle event_run_style ) throws AlgorithmHaltedException;

    /**
     * The event is built before setEventBlock is called. If building throws
     * AlgorithmHaltedException, the structure set is not touched.
     */
    default void setupBPEventBlock(RootBlockIndex index_start, ExecuteBlueprintRootEnvironmentI data,BPStructureSet structure_set,ExecuteBlueprintGeneralData general_data,BCommandSet command_set, int new_x,int new_y,BPEventRunStyle event_run_style) throws AlgorithmHaltedException {
        structure_set.setEventBlock( index_start, buildBPEvent( data, event_run_style ), command_set, new_x, new_y );
    }
    /**
     * Base for event kinds that only exist on standard roots. The final C64 override means every
     * subclass gets BPEventTypeI.ERROR_EVENT on a C64 root instead of an allocation.
     */
    abstract class AbstractAppUser implements GEventTypeI.SpecificExecutionRootTypeUserI
    {
        @Override
        public final BPEventTypeI setIsC64( SpecificExceuteRootC64EnvironmentI c64ExecuteBlueprintRootData )
        {
            return BPEventTypeI.ERROR_EVENT; // TODO - throw or something instead here?
        }
    }

    /**
     * Does not go through getEvent, so it allocates a flag event on any root kind without asking
     * which kind it is. It also passes the run style through.
     */
    DirectGEventTypeI FLAG_EVENT = new DirectGEventTypeI()
    {
        @Override
        public BPEventTypeI buildBPEvent( ExecuteBlueprintRootEnvironmentI data,BPEventRunStyle event_run_style )
        {
            return BPEventTypeI.createFlagEvent( data.allocateFlagEvent(), event_run_style );
        }
        @Override
        public void doRegisterInterestPoints( FileBuildEnvironmentI environment_build,CompileObjectMark parse_mark )
        {
            environment_build.registerOnFlagBlockTrack( parse_mark );
        }
    };
    /**
     * Standard-root only, via AbstractAppUser. The run style parameter is not forwarded to
     * createServerLostEvent.
     */
    DirectGEventTypeI SERVER_LOST_EVENT = new DirectGEventTypeI()
    {
        @Override
        public void doRegisterInterestPoints( FileBuildEnvironmentI environment_build,CompileObjectMark parse_mark )
        {
            // no special environment - event happens always
        }

        @Override
        public BPEventTypeI buildBPEvent( ExecuteBlueprintRootEnvironmentI data,BPEventRunStyle event_run_style ) throws AlgorithmHaltedException
        {
            return getEvent( data,new AbstractAppUser()
            {
                @Override
                public BPEventTypeI setIsApp( StandardExecuteBlueprintRootData data )
                {
                    return BPEventTypeI.createServerLostEvent( data.allocateServerLostEvent() );
                }
            } );
        }
    };
    /**
     * Same shape as SERVER_LOST_EVENT, allocating a client-found event slot and ignoring the run
     * style.
     */
    DirectGEventTypeI CLIENT_FOUND_EVENT = new DirectGEventTypeI()
    {
        @Override
        public void doRegisterInterestPoints( FileBuildEnvironmentI environment_build,CompileObjectMark parse_mark )
        {
            // no special environment - event happens always
        }

        @Override
        public BPEventTypeI buildBPEvent( ExecuteBlueprintRootEnvironmentI data,BPEventRunStyle event_run_style ) throws AlgorithmHaltedException
        {
           return getEvent( data,new AbstractAppUser()
           {
               @Override
               public BPEventTypeI setIsApp( StandardExecuteBlueprintRootData data )
               {
                   return BPEventTypeI.createClientFoundEvent( data.allocateClientFoundEvent() );
               }
           });
        }
    };
    /**
     * Same shape as SERVER_LOST_EVENT, allocating a client-lost event slot.
     */
    DirectGEventTypeI CLIENT_LOST_EVENT = new DirectGEventTypeI()
    {
        @Override
        public void doRegisterInterestPoints( FileBuildEnvironmentI environment_build,CompileObjectMark parse_mark )
        {
            // no special environment - event happens always
        }

        @Override
        public BPEventTypeI buildBPEvent( ExecuteBlueprintRootEnvironmentI data,BPEventRunStyle event_run_style ) throws AlgorithmHaltedException {
           return getEvent( data,new AbstractAppUser()
           {
               @Override
               public BPEventTypeI setIsApp( StandardExecuteBlueprintRootData data )
               {
                   return BPEventTypeI.createClientLostEvent( data.allocateClientLostEvent( ) );
               }
           });
        }
    };
    /**
     * Same shape as SERVER_LOST_EVENT, allocating a server-started event slot.
     */
    DirectGEventTypeI SERVER_STARTED_EVENT = new DirectGEventTypeI()
    {
        @Override
        public void doRegisterInterestPoints( FileBuildEnvironmentI environment_build,CompileObjectMark parse_mark )
        {
            // no special environment - event happens always
        }
        @Override
        public BPEventTypeI buildBPEvent( ExecuteBlueprintRootEnvironmentI data,BPEventRunStyle event_run_style ) throws AlgorithmHaltedException
        {
            return getEvent( data,new AbstractAppUser()
            {
                @Override
                public BPEventTypeI setIsApp( StandardExecuteBlueprintRootData data )
                {
                    return BPEventTypeI.createServerStartedEvent( data.allocateServerStartedEvent( ) );
                }
            });
        }
    };
    /**
     * Same shape as SERVER_LOST_EVENT, allocating a client-started event slot.
     */
    DirectGEventTypeI CLIENT_STARTED_EVENT = new DirectGEventTypeI()
    {
        @Override
        public void doRegisterInterestPoints( FileBuildEnvironmentI environment_build,CompileObjectMark parse_mark )
        {
            // no special environment - event happens always
        }

        @Override
        public BPEventTypeI buildBPEvent( ExecuteBlueprintRootEnvironmentI data,BPEventRunStyle event_run_style ) throws AlgorithmHaltedException
        {
            return getEvent( data,new AbstractAppUser()
            {
                @Override
                public BPEventTypeI setIsApp( StandardExecuteBlueprintRootData data )
                {
                    return BPEventTypeI.createClientStartedEvent( data.allocateClientStartedEvent( ) );
                }
            });
        }
    };
    /**
     * Same shape as SERVER_LOST_EVENT, allocating a server-failed event slot.
     */
    DirectGEventTypeI SERVER_FAILED_EVENT = new DirectGEventTypeI()
    {
        @Override
        public void doRegisterInterestPoints( FileBuildEnvironmentI environment_build,CompileObjectMark parse_mark )
        {
            // no special environment - event happens always
        }

        @Override
        public BPEventTypeI buildBPEvent( ExecuteBlueprintRootEnvironmentI data,BPEventRunStyle event_run_style ) throws AlgorithmHaltedException
        {
            return getEvent( data,new AbstractAppUser()
            {
                @Override
                public BPEventTypeI setIsApp( StandardExecuteBlueprintRootData data )
                {
                    return BPEventTypeI.createServerFailedEvent( data.allocateServerFailedEvent( ) );
                }
            });
        }
    };
    /**
     * Same shape as SERVER_LOST_EVENT, allocating a client-failed event slot.
     */
    DirectGEventTypeI CLIENT_FAILED_EVENT = new DirectGEventTypeI()
    {
        @Override
        public void doRegisterInterestPoints( FileBuildEnvironmentI environment_build,CompileObjectMark parse_mark )
        {
            // no special environment - event happens always
        }

        @Override
        public BPEventTypeI buildBPEvent( ExecuteBlueprintRootEnvironmentI data,BPEventRunStyle event_run_style ) throws AlgorithmHaltedException
        {
            return getEvent( data,new AbstractAppUser()
            {
                @Override
                public BPEventTypeI setIsApp( StandardExecuteBlueprintRootData data )
                {
                    return BPEventTypeI.createClientFailedEvent( data.allocateClientFailedEvent( ) );
                }
            });
        }
    };
    /**
     * Registers a clicked block track at build time. Unlike the server and client kinds, it
     * forwards the run style, which the anonymous user captures from the enclosing method's
     * parameter.
     */
    DirectGEventTypeI CLICKED_EVENT = new DirectGEventTypeI()
    {
        @Override
        public void doRegisterInterestPoints( FileBuildEnvironmentI environment_build,CompileObjectMark parse_mark )
        {
            environment_build.registerOnClickedBlockTrack( parse_mark );
        }

        @Override
        public BPEventTypeI buildBPEvent( ExecuteBlueprintRootEnvironmentI data,BPEventRunStyle event_run_style ) throws AlgorithmHaltedException
        {
            return getEvent( data,new AbstractAppUser()
            {
                @Override
                public BPEventTypeI setIsApp( StandardExecuteBlueprintRootData data )
                {
                    return BPEventTypeI.createClickedEvent( data.allocateClickedEvent( ), event_run_style );
                }
            } );
        }
    };
    /**
     * Registers a clone block track and, like CLICKED_EVENT, forwards the run style into the
     * created event.
     */
    DirectGEventTypeI CLONED_EVENT = new DirectGEventTypeI()
    {
        @Override
        public void doRegisterInterestPoints( FileBuildEnvironmentI environment_build,CompileObjectMark parse_mark )
        {
            environment_build.registerOnCloneBlockTrack( parse_mark );
        }

        @Override
        public BPEventTypeI buildBPEvent( ExecuteBlueprintRootEnvironmentI data,BPEventRunStyle event_run_style ) throws AlgorithmHaltedException
        {
            return getEvent( data,new AbstractAppUser()
            {
                @Override
                public BPEventTypeI setIsApp( StandardExecuteBlueprintRootData data )
                {
                    return BPEventTypeI.createClonedEvent( data.allocateClonedEvent( ),event_run_style );
                }
            } );
        }
    };
    /**
     * Implements only GEventTypeI, so it has no interest points to register. It returns
     * BPEventTypeI.ERROR_EVENT without touching data, whatever the root kind or run style.
     */
    GEventTypeI ERROR_EVENT = new GEventTypeI()
    {
        @Override
        public BPEventTypeI buildBPEvent( ExecuteBlueprintRootEnvironmentI data,BPEventRunStyle event_run_style ) throws AlgorithmHaltedException
        {
            return BPEventTypeI.ERROR_EVENT;
        }
    };
}
