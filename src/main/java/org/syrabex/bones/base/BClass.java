/*
 * Models a class or interface to be emitted as source. It holds fields, methods, constructors,
 * nested types, generic parameters, extends and implements lists, and modifiers. Work happens in
 * three passes. setupConstruction resolves the name in the enclosing container's type scope,
 * builds the environment of name scopes, and prepares nested types and method names.
 * completeConstruction finalises every member against an import tracker using that environment.
 * outputTo then prints the declaration. The later passes read environment_ and the resolved name,
 * so setupConstruction must run first. By default a class is public, static and final.
 */
package org.syrabex.bones.base;

import org.syrabex.bones.alt.ImportTracker;
import org.syrabex.bones.impl.NameFinaliserLibrary;
import org.syrabex.bones.impl.TypeContainer;
import org.syrabex.bones.util.FixedNameSource;
import org.syrabex.bones.util.GeneralNameScope;
import org.syrabex.solar.general.SimpleLinkedListX;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.pretty.GeneralOutput;
import org.syrabex.solar.pretty.PrettyPrinter;

public class BClass
    implements BType, BClassContainer
{
    /**
     * Resolved only in setupConstruction, which calls resolveName on it; when the name-less
     * constructor was used, setName must be called before that pass.
     */
    private NameSource name_;
    /**
     * Stays null until setupConstruction, so toString shows null before then.
     */
    private String possibleResolvedName_;
    private static enum Visibility
    {
        PUBLIC("public"),
        PROTECTED("protected"),
        PRIVATE("private");

        private final String label_;

        private Visibility(final String label) {
            label_ = label;
        }

        public String getLabel() {
            return label_;
        }
    }

    private Visibility visibility_ = Visibility.PUBLIC;
    private final SimpleVector<InstanceVariable> instanceVariables_;
    private final SimpleVector<BMethod> methods_;
    private final SimpleVector<BConstructor> constructors_;
    /**
     * Printed only when the type is output as a nested type.
     */
    private boolean isStatic_ = true;
    /**
     * Printed only for classes; setIsAbstract clears it.
     */
    private boolean isFinal_ = true;
    private boolean isAbstract_ = false;
    /**
     * Each addition becomes the new head and wraps the existing list; outputTo prints starting
     * from that head and follows getPrevious.
     */
    private SimpleLinkedListX<String> genericsList_;
    private EnvironmentImpl environment_;
    /**
     * Both lists are created only on request, so a class never asked for them keeps null here and
     * prints neither clause.
     */
    private TypeList extendsList_ = null;
    private TypeList implementsList_ = null;

    /**
     * True for a class and false for an interface; it chooses the keyword and whether final or
     * abstract can be printed.
     */
    private final boolean isClass_;
    private final BClassStore subClasses_;

    public BClass(NameSource name)
    {
        this(name, true);
    }

    public BClass(NameSource name, boolean isClass)
    {
        instanceVariables_ = new SimpleVector<InstanceVariable>();
        methods_ = new SimpleVector<BMethod>();
        constructors_ = new SimpleVector<BConstructor>();
        name_ = name;
        isClass_ = isClass;
        subClasses_ = new BClassStore();
    }

    public BClass(String name, boolean isClass)
    {
        this(new FixedNameSource(name), isClass);
    }

    /**
     * Leaves the name null; it must be set with setName before setupConstruction.
     */
    public BClass(boolean isClass)
    {
        this((NameSource)null, isClass);
    }

    public void setName(String... nameElements)
    {
        name_ = new FixedNameSource(nameElements);
    }

    public String toString()
    {
        return "[Class]" + possibleResolvedName_ + ":" + name_ + ":" + isClass_;
    }

    public void setIsFinal(boolean value)
    {
        isFinal_ = value;
    }

    public void setIsStatic(boolean value)
    {
        isStatic_ = value;
    }

    public InstanceVariable addInstanceVariable(NameSource name)
    {
        InstanceVariable variable = new InstanceVariable(name);
        instanceVariables_.addElement(variable);
        return variable;
    }

    public InstanceVariable addInstanceVariable(String... name)
    {
        InstanceVariable variable = new InstanceVariable(new FixedNameSource(name));
        instanceVariables_.addElement(variable);
        return variable;
    }

    public void addInstanceVariable(InstanceVariable variable)
    {
        instanceVariables_.addElement(variable);
    }

    public void addType(BClass type)
    {
        subClasses_.addType(type);
    }

    public void addClassStore(BClassStore classStore)
    {
        subClasses_.addClassStore(classStore);
    }

    public BMethod addInstanceMethod(NameSource name)
    {
        BMethod method = new BMethod(name);
        methods_.addElement(method);
        return method;
    }

    public BMethod addInstanceMethod(String... name)
    {
        BMethod method = new BMethod(new FixedNameSource(name));
        methods_.addElement(method);
        return method;
    }

    public void addInstanceMethod(BMethod method)
    {
        methods_.addElement(method);
    }

    public void addConstructor(BConstructor constructor)
    {
        constructors_.addElement(constructor);
    }

    public BConstructor addConstructor()
    {
        BConstructor constructor = new BConstructor();
        constructors_.addElement(constructor);
        return constructor;
    }

    public void addGenericsType(String typeName)
    {
        genericsList_ = new SimpleLinkedListX<String>(typeName, genericsList_);
    }

    public void setIsPublic()
    {
        visibility_ = Visibility.PUBLIC;
    }

    public void setIsProtected()
    {
        visibility_ = Visibility.PROTECTED;
    }

    public void setIsPrivate()
    {
        visibility_ = Visibility.PRIVATE;
    }

    public void setIsAbstract()
    {
        // Clearing final keeps the output from combining abstract with final, which Java rejects.
        isAbstract_ = true;
        isFinal_ = false;
    }

    /**
     * Environment handed to fields and methods: the enclosing container plus separate name scopes
     * for fields, constants and methods, each built with its own finaliser from
     * NameFinaliserLibrary.
     */
    private static final class EnvironmentImpl
        implements InstanceVariableEnvironment, MethodEnvironment
    {
        private final TypeContainer container_;
        private final GeneralNameScope instanceVariablesNames_;
        private final GeneralNameScope constantInstanceVariablesNames_;
        private final GeneralNameScope methodNames_;
        private final GeneralNameScope subClassNames_;
        private final BClass parent_;

        public EnvironmentImpl(TypeContainer container,
                               BClass parent)
        {
            container_ = container;
            parent_ = parent;
            instanceVariablesNames_ = new GeneralNameScope(NameFinaliserLibrary.INSTANCE_VARIABLES);
            constantInstanceVariablesNames_ = new GeneralNameScope(NameFinaliserLibrary.CONSTANT_VARIABLES);
            methodNames_ = new GeneralNameScope(NameFinaliserLibrary.METHODS);
            subClassNames_ = new GeneralNameScope(NameFinaliserLibrary.TYPES);
        }

        public TypeContainer getContainer()
        {
            return container_;
        }

        public NameScope getMethodNameScope()
        {
            return methodNames_;
        }

        public NameScope getInstanceVariableNameScope(boolean isConstant)
        {
            // Constant fields and ordinary fields draw their names from different scopes.
            return isConstant ? constantInstanceVariablesNames_ : instanceVariablesNames_;
        }
    }

    /**
     * The reference prints the container's prefix and then this class's resolved name. The name is
     * read when output runs, not when the reference is created. environment_ must already be set
     * by setupConstruction.
     */
    public GeneralOutput createReference(final ImportTracker imports)
    {
        final GeneralOutput generalPrefix =
            environment_
            .getContainer()
            .createPrefixOutput(imports);

        return new GeneralOutput()
        {
            public void output(PrettyPrinter pw)
            {
                generalPrefix.output(pw);
                pw.print(getResolvedName());
            }
        };
    }

    public String getResolvedName()
    {
        return possibleResolvedName_;
    }

    public TypeList getImplementsList()
    {
        if (implementsList_ == null)
        {
            implementsList_ = new TypeList();
        }

        return implementsList_;
    }

    public TypeList getExtendsList()
    {
        if (extendsList_ == null)
        {
            extendsList_ = new TypeList();
        }

        return extendsList_;
    }

    public void setupConstruction(final TypeContainer container)
    {
        // The name is resolved against the enclosing container's type scope before anything that
        // prints it.
        possibleResolvedName_ = name_.resolveName(container.getTypeNameScope());

        environment_ = new EnvironmentImpl(container, this);

        // Nested types get their own fresh type scope and a prefix made of this class's prefix
        // followed by its resolved name and a dot. For example, with an empty outer prefix, B
        // nested in A prints as "A.B".
        final TypeContainer subContainer =
            new TypeContainer() {
                final GeneralNameScope subClassNameScope =
                    new GeneralNameScope(NameFinaliserLibrary.TYPES);

                public GeneralOutput createPrefixOutput(final ImportTracker imports)
                {
                    final GeneralOutput parentOutput =
                        container.
                        createPrefixOutput(imports);

                    return new GeneralOutput() {
                        public void output(PrettyPrinter pw) {
                            parentOutput
                                .output(pw);
                            pw
                                .print(getResolvedName())
                                .pchar('.');
                        }
                    };
                }

                public NameScope getTypeNameScope() {
                    return subClassNameScope;
                }
            };

        subClasses_.setupConstructionAsSubClasses(subContainer);
        NameScope methodNameScope = environment_.getMethodNameScope();

        // Method names are registered in the environment's method scope here; completeConstruction
        // later passes the same scope back to each method.
        for (BMethod m : methods_)
        {
            m.setupNameConstruction(methodNameScope);
        }
    }

    /**
     * Finalises fields, methods, constructors, nested types, extends list and implements list in
     * that order, all using the environment from setupConstruction.
     */
    public void completeConstruction(ImportTracker imports)
    {
        for (InstanceVariable v : instanceVariables_)
        {
            v.completeDeclarationConstruction(environment_, imports);
        }

        for (BMethod m : methods_)
        {
            m.completeConstruction(environment_.getMethodNameScope(), imports);
        }

        for (BConstructor c : constructors_)
        {
            c.completeConstruction(imports);
        }

        subClasses_.completeConstructionAsSubClasses(imports);

        if (extendsList_ != null)
        {
            extendsList_.completeConstruction(imports);
        }

        if (implementsList_ != null)
        {
            implementsList_.completeConstruction(imports);
        }
    }

    /**
     * Prints the body in order: fields, then constructors, which receive the resolved class name,
     * then methods, which are told whether the owner is a class.
     */
    private final void outputInstanceVariables(final PrettyPrinter pp)
    {
        String resolvedName = getResolvedName();

        for (InstanceVariable v : instanceVariables_)
        {
            v.outputTo(pp);
        }

        for (BConstructor c : constructors_)
        {
            c.outputTo(resolvedName, pp);
        }

        for (BMethod m : methods_)
        {
            m.outputTo(pp, isClass_);
        }
    }

    private final void outputSubClasses(final PrettyPrinter pp)
    {
        subClasses_.outputAsSubClasses(pp);
    }

    /**
     * Modifiers print as visibility, then static only when nested, then final or abstract only for
     * classes. For example, a nested class left at the defaults prints "public static final class
     * Name {"; an interface prints "public interface Name {".
     */
    public void outputTo(final PrettyPrinter pp, boolean isSubType)
    {
        pp.
            print(visibility_.getLabel()).space();

        if (isSubType && isStatic_)
        {
            pp.print("static ");
        }

        if (isClass_ && isFinal_)
        {
            pp.print("final ");
        }

        if (isClass_ && isAbstract_)
        {
            pp.print("abstract ");
        }

        pp.
            print(isClass_
                  ? "class "
                  : "interface ").
            print(getResolvedName());

        if (genericsList_ != null)
        {
            SimpleLinkedListX<String> current = genericsList_;

            pp.print("<");

            for (; current != null; current = current.getPrevious())
            {
                // Every name except the head is preceded by a comma.
                if (current != genericsList_)
                {
                    pp.print(", ");
                }

                pp.print(current.getLinkRelatedData());
            }

            pp.print(">");
        }

        // A clause is printed only when its list exists and is not empty.
        if ((extendsList_ != null) &&
            (extendsList_.isNotEmpty()))
        {
            pp.print(" extends ");
            extendsList_.outputTo(pp);
        }

        if ((implementsList_ != null) &&
            (implementsList_.isNotEmpty()))
        {
            pp.print(" implements ");
            implementsList_.outputTo(pp);
        }

        // Opens the body with increased indentation; members come first, then nested types, then
        // the closing brace at the outer indentation.
        pp.
            print(" {").
            increaseIndent().
            newLine();

        outputInstanceVariables(pp);
        outputSubClasses(pp);
        pp.
            decreaseIndent().
            print("}").
            newLine();
    }
}
