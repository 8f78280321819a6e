package org.syrabex.zenroren.taltavex.lexi.tokens;
import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.solar.general.SimpleVector;

/**
 * Collects tokens in the order the token callbacks are made. Each callback builds one token from
 * the value and position it receives and appends it, so the store's order follows the call order.
 */
public final class ZenrorenTable implements ZenrorenUser
{
    /**
     * Elements are only ever added here, through addElement, so index order is arrival order.
     */
    private final SimpleVector<ZenrorenToken> tableStore_;

    @Override
    public final void tokenHEX_VALUE_1(String  value,int lineNumber,int characterNumber)
    {
        // The value string is handed to the token unchanged and no conversion of the hex text
        // happens in this method. Line and character numbers pass through exactly as given.
        final HEX_VALUETokenImpl_1 token=new HEX_VALUETokenImpl_1(value,lineNumber,characterNumber);
        // Appends to the end, so a token created earlier always sits at a lower index than one
        // created later.
        tableStore_.addElement(token);
    }

    /**
     * "if"
     */
    public static final class IF_KEYWORDTokenImpl implements ZenrorenToken
    {
        /**
         * Token for the "if" keyword. Line and character are stored as given with no range check.
         * Both fields are final, so the position cannot change after construction.
         */
        public IF_KEYWORDTokenImpl(int line,int character)
        {
            lineNumber_=line;
            characterNumber_=character;
        }

        private final int lineNumber_;
        private final int characterNumber_;

        @Override
        public final int              getLineNumber()           {return lineNumber_;}
        @Override
        public final int              getCharacterNumber()      {return characterNumber_;}
        /**
         * Returns null rather than an empty array. Callers must check for null before iterating or
         * reading a length.
         */
        @Override
        public final BaseToken[]      getArrayElements()        {return null;}
        /**
         * The numeric and boolean getters return fixed defaults of zero or false. Only
         * getStringValue carries information for this token, so a zero here is not a scanned
         * value.
         */
        @Override
        public final int              getIntValue()             {return 0;}
        @Override
        public final long             getLongValue()            {return 0L;}
        /**
         * The text is a constant, not the scanned characters. Two "if" tokens therefore differ
         * only by their line and character numbers.
         */
        @Override
        public final String           getStringValue()          {return "if";}
        @Override
        public final boolean          getBooleanValue()         {return false;}
        @Override
        public final double           getDoubleValue()          {return 0.0d;}

        @Override
        public final String toString()
        {
            // For example, a token made with line 12 and character 5 prints as "IF_KEYWORD line 12
            // 5". There are two spaces before the character number, which matters to anything that
            // splits this text.
            return "IF_KEYWORD line "+lineNumber_+"  "+characterNumber_;
        }

        @Override
        public final boolean isNEW_KEYWORD()                   {return false;}
        @Override
        public final boolean isRIGHT_TRIANGLE()                {return false;}
        @Override
        public final boolean isOP_ASSIGN_SYMBOL()             {return false;}
        @Override
        public final boolean isROOT_KEYWORD()                  {return false;}
        @Override
        public final boolean isHEX_VALUE()                     {return false;}
        @Override
        public final boolean isCPU_AVR5_KEYWORD()              {return false;}
        @Override
        public final boolean isLOCAL_KEYWORD()                 {return false;}
        @Override
        public final boolean isRIGHT_SQUARE()                  {return false;}
        @Override
        public final boolean isDOT_DATA()                      {return false;}
        @Override
        public final boolean isEXCLAMATION_MARK_SYMBOL()       {return false;}
        @Override
        public final boolean isGROUP_KEYWORD()                 {return false;}
        @Override
        public final boolean isFUNCTION_KEYWORD()              {return false;}
        @Override
        public final boolean isLEFT_ROUND()                    {return false;}
        @Override
        public final boolean isDOLLAR_SYMBOL()                 {return false;}
        @Override
        public final boolean isLONG_INT()                      {return false;}
        @Override
        public final boolean isID()                            {return false;}
        @Override
        public final boolean isELSE_KEYWORD()                  {return false;}
        @Override
        public final boolean isINTEGER()                       {return false;}
        @Override
        public final boolean isQUESTION_MARK_SYMBOL()          {return false;}
        @Override
        public final boolean isLEFT_CURLY()                    {return false;}
        @Override
        public final boolean isCPU_6502_KEYWORD()              {return false;}
        @Override
        public final boolean isVAR_KEYWORD()                   {return false;}
        @Override
        public final boolean isIMPORT_KEYWORD()                {return false;}
        @Override
        public final boolean isMESSY_ASSIGN_SYMBOL()           {return false;}
        @Override
        public final boolean isORG_KEYWORD()                   {return false;}
        @Override
        public final boolean isRIGHT_CURLY()                   {return false;}
        @Override
        public final boolean isLEFT_SQUARE()                   {return false;}
        @Override
        public final boolean isCOLON_SYMBOL()                  {return false;}
        @Override
        public final boolean isBOOLEAN()                       {return false;}
        @Override
        public final boolean isOR_SYMBOL()                     {return false;}
        @Override
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()   {return false;}
        @Override
        public final boolean isDOUBLE_PLUS_SYMBOL()            {return false;}
        @Override
        public final boolean isIN_KEYWORD()                    {return false;}
        @Override
        public final boolean isRIGHT_ROUND()                   {return false;}
        @Override
        public final boolean isDOUBLE_MINUS_SYMBOL()           {return false;}
        @Override
        public final boolean isMINUS_SYMBOL()                  {return false;}
        @Override
        public final boolean isSEMI_COLON_SYMBOL()             {return false;}
        @Override
        public final boolean isBREAK_KEYWORD()                 {return false;}
        @Override
        public final boolean isON_KEYWORD()                    {return false;}
        @Override
        public final boolean isPLUS_SYMBOL()                   {return false;}
        @Override
        public final boolean isDOT_SHORT()                     {return false;}
        @Override
        public final boolean isREPEAT_KEYWORD()                {return false;}
        @Override
        public final boolean isCHAR()                          {return false;}
        /**
         * This is the only predicate that returns true for this class. isID stays false, so an
         * "if" token is never accepted by a check that only asks for an identifier.
         */
        @Override
        public final boolean isIF_KEYWORD()                    {return true;}
        @Override
        public final boolean isOPERATION_SYMBOL()              {return false;}
        @Override
        public final boolean isDOT_BYTE()                      {return false;}
        @Override
        public final boolean isCPU_PIC16_KEYWORD()             {return false;}
        @Override
        public final boolean isSUB_KEYWORD()                   {return false;}
        @Override
        public final boolean isAT_KEYWORD()                    {return false;}
        @Override
        public final boolean isASSIGNMENT()                    {return false;}
        @Override
        public final boolean isEXTERN_KEYWORD()                {return false;}
        @Override
        public final boolean isDESIGN_KEYWORD()                {return false;}
        @Override
        public final boolean isDOUBLE()                        {return false;}
        @Override
        public final boolean isFOR_KEYWORD()                   {return false;}
        @Override
        public final boolean isWHILE_KEYWORD()                 {return false;}
        @Override
        public final boolean isAMPERSAND_SYMBOL()              {return false;}
        @Override
        public final boolean isDEFINE_KEYWORD()                {return false;}
        @Override
        public final boolean isINLINE_KEYWORD()                {return false;}
        @Override
        public final boolean isADJUST_KEYWORD()                {return false;}
        @Override
        public final boolean isTRIPPLE_DOT()                   {return false;}
        @Override
        public final boolean isCOMMA_SYMBOL()                  {return false;}
        @Override
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()   {return false;}
        @Override
        public final boolean isDO_KEYWORD()                    {return false;}
        @Override
        public final boolean isSTRUCT_KEYWORD()                {return false;}
        @Override
        public final boolean isCOLON()                         {return false;}
        @Override
        public final boolean isHASH_SYMBOL()                   {return false;}
        @Override
        public final boolean isREG_POOL_KEYWORD()              {return false;}
        @Override
        public final boolean isBINARY_VALUE()                  {return false;}
        @Override
        public final boolean isUNTIL_KEYWORD()                 {return false;}
        @Override
        public final boolean isSTRING()                        {return false;}
        @Override
        public final boolean isSTAR_SYMBOL()                   {return false;}
        @Override
        public final boolean isLEFT_TRIANGLE()                 {return false;}
        @Override
        public final boolean isAT_SYMBOL()                     {return false;}
        @Override
        public final boolean isFULL_STOP_SYMBOL()              {return false;}
        @Override
        public final boolean isDOT_INT()                       {return false;}
        @Override
        public final boolean isSLASH_SYMBOL()                  {return false;}
        @Override
        public final boolean isBORROW_KEYWORD()                {return false;}
    }

    /**
     * "import"
     */
    public static final class IMPORT_KEYWORDTokenImpl implements ZenrorenToken
    {
        /**
         * Token for the "import" keyword, built the same way as the "if" token. The position is
         * stored as given with no range check and is fixed once constructed.
         */
        public IMPORT_KEYWORDTokenImpl(int line,int character)
        {
            lineNumber_=line;
            characterNumber_=character;
        }

        private final int lineNumber_;
        private final int characterNumber_;

        @Override
        public final int              getLineNumber()           {return lineNumber_;}
        @Override
        public final int              getCharacterNumber()      {return characterNumber_;}
        /**
         * Returns null rather than an empty array, so any caller walking elements must guard
         * against it.
         */
        @Override
        public final BaseToken[]      getArrayElements()        {return null;}
        /**
         * Fixed zero and false defaults, as for the "if" token. A caller reading a number from
         * this token always gets 0 whatever the input was.
         */
        @Override
        public final int              getIntValue()             {return 0;}
        @Override
        public final long             getLongValue()            {return 0L;}
        /**
         * Always the literal keyword. Because isID is also true, code that reads an identifier's
         * name through this getter receives "import".
         */
        @Override
        public final String           getStringValue()          {return "import";}
        @Override
        public final boolean          getBooleanValue()         {return false;}
        @Override
        public final double           getDoubleValue()          {return 0.0d;}

        @Override
        public final String toString()
        {
            // For example, a token at line 1, character 1 prints as "IMPORT_KEYWORD line 1  1",
            // with the same two-space gap as the "if" token.
            return "IMPORT_KEYWORD line "+lineNumber_+"  "+characterNumber_;
        }

        @Override
        public final boolean isNEW_KEYWORD()                   {return false;}
        @Override
        public final boolean isRIGHT_TRIANGLE()                {return false;}
        @Override
        public final boolean isOP_ASSIGN_SYMBOL()             {return false;}
        @Override
        public final boolean isROOT_KEYWORD()                  {return false;}
        @Override
        public final boolean isHEX_VALUE()                     {return false;}
        @Override
        public final boolean isCPU_AVR5_KEYWORD()              {return false;}
        @Override
        public final boolean isLOCAL_KEYWORD()                 {return false;}
        @Override
        public final boolean isRIGHT_SQUARE()                  {return false;}
        @Override
        public final boolean isDOT_DATA()                      {return false;}
        @Override
        public final boolean isEXCLAMATION_MARK_SYMBOL()       {return false;}
        @Override
        public final boolean isGROUP_KEYWORD()                 {return false;}
        @Override
        public final boolean isFUNCTION_KEYWORD()              {return false;}
        @Override
        public final boolean isLEFT_ROUND()                    {return false;}
        @Override
        public final boolean isDOLLAR_SYMBOL()                 {return false;}
        @Override
        public final boolean isLONG_INT()                      {return false;}
        /**
         * Unlike the "if" token, this one also answers true to isID. Any check that accepts an
         * identifier will therefore accept "import" as well, so changing this value changes which
         * inputs such checks let through.
         */
        @Override
        public final boolean isID()                            {return true;}
        @Override
        public final boolean isELSE_KEYWORD()                  {return false;}
        @Override
        public final boolean isINTEGER()                       {return false;}
        @Override
        public final boolean isQUESTION_MARK_SYMBOL()          {return false;}
        @Override
        public final boolean isLEFT_CURLY()                    {return false;}
        @Override
        public final boolean isCPU_6502_KEYWORD()              {return false;}
        @Override
        public final boolean isVAR_KEYWORD()                   {return false;}
        /**
         * Both isIMPORT_KEYWORD and isID are true for this class. A dispatch that tests isID
         * before isIMPORT_KEYWORD takes the identifier path for this token, so the order of those
         * tests matters wherever both are checked.
         */
        @Override
        public final boolean isIMPORT_KEYWORD()                {return true;}
        @Override
        public final boolean isMESSY_ASSIGN_SYMBOL()           {return false;}
        @Override
        public final boolean isORG_KEYWORD()                   {return false;}
        @Override
        public final boolean isRIGHT_CURLY()                   {return false;}
        @Override
        public final boolean isLEFT_SQUARE()                   {return false;}
        @Override
        public final boolean isCOLON_SYMBOL()                  {return false;}
        @Override
        public final boolean isBOOLEAN()                       {return false;}
        @Override
        public final boolean isOR_SYMBOL()                     {return false;}
        @Override
        public final boolean isLOW_LEVEL_OTHER_JAVA_SYMBOL()   {return false;}
        @Override
        public final boolean isDOUBLE_PLUS_SYMBOL()            {return false;}
        @Override
        public final boolean isIN_KEYWORD()                    {return false;}
        @Override
        public final boolean isRIGHT_ROUND()                   {return false;}
        @Override
        public final boolean isDOUBLE_MINUS_SYMBOL()           {return false;}
        @Override
        public final boolean isMINUS_SYMBOL()                  {return false;}
        @Override
        public final boolean isSEMI_COLON_SYMBOL()             {return false;}
        @Override
        public final boolean isBREAK_KEYWORD()                 {return false;}
        @Override
        public final boolean isON_KEYWORD()                    {return false;}
        @Override
        public final boolean isPLUS_SYMBOL()                   {return false;}
        @Override
        public final boolean isDOT_SHORT()                     {return false;}
        @Override
        public final boolean isREPEAT_KEYWORD()                {return false;}
        @Override
        public final boolean isCHAR()                          {return false;}
        @Override
        public final boolean isIF_KEYWORD()                    {return false;}
        @Override
        public final boolean isOPERATION_SYMBOL()              {return false;}
        @Override
        public final boolean isDOT_BYTE()                      {return false;}
        @Override
        public final boolean isCPU_PIC16_KEYWORD()             {return false;}
        @Override
        public final boolean isSUB_KEYWORD()                   {return false;}
        @Override
        public final boolean isAT_KEYWORD()                    {return false;}
        @Override
        public final boolean isASSIGNMENT()                    {return false;}
        @Override
        public final boolean isEXTERN_KEYWORD()                {return false;}
        @Override
        public final boolean isDESIGN_KEYWORD()                {return false;}
        @Override
        public final boolean isDOUBLE()                        {return false;}
        @Override
        public final boolean isFOR_KEYWORD()                   {return false;}
        @Override
        public final boolean isWHILE_KEYWORD()                 {return false;}
        @Override
        public final boolean isAMPERSAND_SYMBOL()              {return false;}
        @Override
        public final boolean isDEFINE_KEYWORD()                {return false;}
        @Override
        public final boolean isINLINE_KEYWORD()                {return false;}
        @Override
        public final boolean isADJUST_KEYWORD()                {return false;}
        @Override
        public final boolean isTRIPPLE_DOT()                   {return false;}
        @Override
        public final boolean isCOMMA_SYMBOL()                  {return false;}
        @Override
        public final boolean isTOP_LEVEL_OTHER_JAVA_SYMBOL()   {return false;}
        @Override
        public final boolean isDO_KEYWORD()                    {return false;}
        @Override
        public final boolean isSTRUCT_KEYWORD()                {return false;}
        @Override
        public final boolean isCOLON()                         {return false;}
        @Override
        public final boolean isHASH_SYMBOL()                   {return false;}
        @Override
        public final boolean isREG_POOL_KEYWORD()              {return false;}
        @Override
        public final boolean isBINARY_VALUE()                  {return false;}
        @Override
        public final boolean isUNTIL_KEYWORD()                 {return false;}
        @Override
        public final boolean isSTRING()                        {return false;}
        @Override
        public final boolean isSTAR_SYMBOL()                   {return false;}
        @Override
        public final boolean isLEFT_TRIANGLE()                 {return false;}
        @Override
        public final boolean isAT_SYMBOL()                     {return false;}
        @Override
        public final boolean isFULL_STOP_SYMBOL()              {return false;}
        @Override
        public final boolean isDOT_INT()                       {return false;}
        @Override
        public final boolean isSLASH_SYMBOL()                  {return false;}
        @Override
        public final boolean isBORROW_KEYWORD()                {return false;}
    }
}
