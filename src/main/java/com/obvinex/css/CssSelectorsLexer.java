package com.obvinex.css;

import org.antlr.runtime.BaseRecognizer;
import org.antlr.runtime.CharStream;
import org.antlr.runtime.DFA;
import org.antlr.runtime.EarlyExitException;
import org.antlr.runtime.Lexer;
import org.antlr.runtime.MismatchedSetException;
import org.antlr.runtime.NoViableAltException;
import org.antlr.runtime.RecognitionException;

public class CssSelectorsLexer extends Lexer {
    public static final int EOF = -1;
    public static final int T9 = 9;
    public static final int T10 = 10;
    public static final int T11 = 11;
    public static final int T12 = 12;
    public static final int T13 = 13;
    public static final int T14 = 14;
    public static final int T15 = 15;
    public static final int T16 = 16;
    public static final int T17 = 17;
    public static final int T18 = 18;
    public static final int T19 = 19;
    public static final int T20 = 20;
    public static final int T21 = 21;
    public static final int T22 = 22;
    public static final int T23 = 23;
    public static final int T24 = 24;
    public static final int T25 = 25;
    public static final int T26 = 26;
    public static final int T27 = 27;
    public static final int T28 = 28;
    public static final int T29 = 29;
    public static final int T30 = 30;
    public static final int T31 = 31;
    public static final int T32 = 32;
    public static final int T33 = 33;
    public static final int T34 = 34;
    public static final int T35 = 35;
    public static final int T36 = 36;
    public static final int T37 = 37;
    public static final int T38 = 38;
    public static final int T39 = 39;
    public static final int T40 = 40;
    public static final int T41 = 41;
    public static final int T42 = 42;
    public static final int T43 = 43;
    public static final int S = 4;
    public static final int IDENT = 5;
    public static final int STRING = 6;
    public static final int NUMBER = 7;
    public static final int DASH = 8;
    public static final int Tokens = 44;

    public CssSelectorsLexer() {;} 
    public CssSelectorsLexer(CharStream input) {
        super(input);
    }
    public String getGrammarFileName() { return "C:\\projets\\cssselectors\\target\\checkout\\src\\main\\antlr\\com\\threelevers\\css\\CssSelectors.g"; }

    // $ANTLR start "T9"
    public final void mT9() throws RecognitionException {
        try {
            int _type = T9;
            {
            match(',');

            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T9"

    // $ANTLR start "T10"
    public final void mT10() throws RecognitionException {
        try {
            int _type = T10;
            {
            match('+');

            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T10"

    // $ANTLR start "T11"
    public final void mT11() throws RecognitionException {
        try {
            int _type = T11;
            {
            match('>');

            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T11"

    // $ANTLR start "T12"
    public final void mT12() throws RecognitionException {
        try {
            int _type = T12;
            {
            match('~');

            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T12"

    // $ANTLR start "T13"
    public final void mT13() throws RecognitionException {
        try {
            int _type = T13;
            {
            match('*');

            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T13"

    // $ANTLR start "T14"
    public final void mT14() throws RecognitionException {
        try {
            int _type = T14;
            {
            match('#');

            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T14"

    // $ANTLR start "T15"
    public final void mT15() throws RecognitionException {
        try {
            int _type = T15;
            {
            match('.');

            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T15"

    // $ANTLR start "T16"
    public final void mT16() throws RecognitionException {
        try {
            int _type = T16;
            {
            match('[');

            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T16"

    // $ANTLR start "T17"
    public final void mT17() throws RecognitionException {
        try {
            int _type = T17;
            {
            match('=');

            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T17"

    // $ANTLR start "T18"
    public final void mT18() throws RecognitionException {
        try {
            int _type = T18;
            {
            match("^=");


            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T18"

    // $ANTLR start "T19"
    public final void mT19() throws RecognitionException {
        try {
            int _type = T19;
            {
            match("$=");


            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T19"

    // $ANTLR start "T20"
    public final void mT20() throws RecognitionException {
        try {
            int _type = T20;
            {
            match("*=");


            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T20"

    // $ANTLR start "T21"
    public final void mT21() throws RecognitionException {
        try {
            int _type = T21;
            {
            match("~=");


            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T21"

    // $ANTLR start "T22"
    public final void mT22() throws RecognitionException {
        try {
            int _type = T22;
            {
            match("|=");


            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T22"

    // $ANTLR start "T23"
    public final void mT23() throws RecognitionException {
        try {
            int _type = T23;
            {
            match(']');

            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T23"

    // $ANTLR start "T24"
    public final void mT24() throws RecognitionException {
        try {
            int _type = T24;
            {
            match(':');

            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T24"

    // $ANTLR start "T25"
    public final void mT25() throws RecognitionException {
        try {
            int _type = T25;
            {
            match("first-child");


            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T25"

    // $ANTLR start "T26"
    public final void mT26() throws RecognitionException {
        try {
            int _type = T26;
            {
            match("last-child");


            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T26"

    // $ANTLR start "T27"
    public final void mT27() throws RecognitionException {
        try {
            int _type = T27;
            {
            match("only-child");


            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T27"

    // $ANTLR start "T28"
    public final void mT28() throws RecognitionException {
        try {
            int _type = T28;
            {
            match("first-of-type");


            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T28"

    // $ANTLR start "T29"
    public final void mT29() throws RecognitionException {
        try {
            int _type = T29;
            {
            match("last-of-type");


            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T29"

    // $ANTLR start "T30"
    public final void mT30() throws RecognitionException {
        try {
            int _type = T30;
            {
            match("only-of-type");


            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T30"

    // $ANTLR start "T31"
    public final void mT31() throws RecognitionException {
        try {
            int _type = T31;
            {
            match("empty");


            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T31"

    // $ANTLR start "T32"
    public final void mT32() throws RecognitionException {
        try {
            int _type = T32;
            {
            match("enabled");


            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T32"

    // $ANTLR start "T33"
    public final void mT33() throws RecognitionException {
        try {
            int _type = T33;
            {
            match("disabled");


            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T33"

    // $ANTLR start "T34"
    public final void mT34() throws RecognitionException {
        try {
            int _type = T34;
            {
            match("checked");


            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T34"

    // $ANTLR start "T35"
    public final void mT35() throws RecognitionException {
        try {
            int _type = T35;
            {
            match("selected");


            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T35"

    // $ANTLR start "T36"
    public final void mT36() throws RecognitionException {
        try {
            int _type = T36;
            {
            match("nth-child(");


            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T36"

    // $ANTLR start "T37"
    public final void mT37() throws RecognitionException {
        try {
            int _type = T37;
            {
            match("odd");


            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T37"

    // $ANTLR start "T38"
    public final void mT38() throws RecognitionException {
        try {
            int _type = T38;
            {
            match("even");


            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T38"

    // $ANTLR start "T39"
    public final void mT39() throws RecognitionException {
        try {
            int _type = T39;
            {
            match(')');

            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T39"

    // $ANTLR start "T40"
    public final void mT40() throws RecognitionException {
        try {
            int _type = T40;
            {
            match("nth-last-child(");


            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T40"

    // $ANTLR start "T41"
    public final void mT41() throws RecognitionException {
        try {
            int _type = T41;
            {
            match("nth-of-type(");


            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T41"

    // $ANTLR start "T42"
    public final void mT42() throws RecognitionException {
        try {
            int _type = T42;
            {
            match("nth-last-of-type(");


            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T42"

    // $ANTLR start "T43"
    public final void mT43() throws RecognitionException {
        try {
            int _type = T43;
            {
            match("not(");


            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "T43"

    // $ANTLR start "IDENT"
    public final void mIDENT() throws RecognitionException {
        try {
            int _type = IDENT;
            {
            // optional leading dash
            int alt1=2;
            int LA1_0 = input.LA(1);

            if ( (LA1_0=='-') ) {
                alt1=1;
            }
            switch (alt1) {
                case 1 :
                    {
                    mDASH(); 

                    }
                    break;

            }

            if ( (input.LA(1)>='A' && input.LA(1)<='Z')||input.LA(1)=='_'||(input.LA(1)>='a' && input.LA(1)<='z')||(input.LA(1)>='\u0100' && input.LA(1)<='\uFFFE') ) {
                input.consume();

            }
            else {
                MismatchedSetException mse = new MismatchedSetException(null,input);
                recover(mse);
                throw mse;}

            loop2:
            do {
                int alt2=2;
                int LA2_0 = input.LA(1);

                if ( (LA2_0=='-'||(LA2_0>='0' && LA2_0<='9')||(LA2_0>='A' && LA2_0<='Z')||LA2_0=='_'||(LA2_0>='a' && LA2_0<='z')||(LA2_0>='\u0100' && LA2_0<='\uFFFE')) ) {
                    alt2=1;
                }


                switch (alt2) {
            	case 1 :
            	    {
            	    if ( input.LA(1)=='-'||(input.LA(1)>='0' && input.LA(1)<='9')||(input.LA(1)>='A' && input.LA(1)<='Z')||input.LA(1)=='_'||(input.LA(1)>='a' && input.LA(1)<='z')||(input.LA(1)>='\u0100' && input.LA(1)<='\uFFFE') ) {
            	        input.consume();

            	    }
            	    else {
            	        MismatchedSetException mse = new MismatchedSetException(null,input);
            	        recover(mse);
            	        throw mse;}


            	    }
            	    break;

            	default :
            	    break loop2;
                }
            } while (true);


            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "IDENT"

    // $ANTLR start "DASH"
    public final void mDASH() throws RecognitionException {
        try {
            int _type = DASH;
            {
            match('-');

            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "DASH"

    // $ANTLR start "NUMBER"
    public final void mNUMBER() throws RecognitionException {
        try {
            int _type = NUMBER;
            // optional "digits ." prefix, chosen by dfa4
            int alt4=2;
            alt4 = dfa4.predict(input);
            switch (alt4) {
                case 1 :
                    {
                    loop3:
                    do {
                        int alt3=2;
                        int LA3_0 = input.LA(1);

                        if ( ((LA3_0>='0' && LA3_0<='9')) ) {
                            alt3=1;
                        }


                        switch (alt3) {
                    	case 1 :
                    	    {
                    	    matchRange('0','9'); 

                    	    }
                    	    break;

                    	default :
                    	    break loop3;
                        }
                    } while (true);

                    match('.'); 

                    }
                    break;

            }

            // one or more trailing digits
            int cnt5=0;
            loop5:
            do {
                int alt5=2;
                int LA5_0 = input.LA(1);

                if ( ((LA5_0>='0' && LA5_0<='9')) ) {
                    alt5=1;
                }


                switch (alt5) {
            	case 1 :
            	    {
            	    matchRange('0','9'); 

            	    }
            	    break;

            	default :
            	    if ( cnt5 >= 1 ) break loop5;
                        EarlyExitException eee =
                            new EarlyExitException(5, input);
                        throw eee;
                }
                cnt5++;
            } while (true);

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "NUMBER"

    // $ANTLR start "STRING"
    public final void mSTRING() throws RecognitionException {
        try {
            int _type = STRING;
            int alt8=2;
            int LA8_0 = input.LA(1);

            if ( (LA8_0=='\"') ) {
                alt8=1;
            }
            else if ( (LA8_0=='\'') ) {
                alt8=2;
            }
            else {
                NoViableAltException nvae =
                    new NoViableAltException("219:1: STRING : ( '\"' (~ ( '\"' | '\\n' | '\\r' ) )* '\"' | '\\'' (~ ( '\\'' | '\\n' | '\\r' ) )* '\\'' );", 8, 0, input);

                throw nvae;
            }
            switch (alt8) {
                case 1 :
                    {
                    match('\"'); 
                    loop6:
                    do {
                        int alt6=2;
                        int LA6_0 = input.LA(1);

                        if ( ((LA6_0>='\u0000' && LA6_0<='\t')||(LA6_0>='\u000B' && LA6_0<='\f')||(LA6_0>='\u000E' && LA6_0<='!')||(LA6_0>='#' && LA6_0<='\uFFFE')) ) {
                            alt6=1;
                        }


                        switch (alt6) {
                    	case 1 :
                    	    {
                    	    if ( (input.LA(1)>='\u0000' && input.LA(1)<='\t')||(input.LA(1)>='\u000B' && input.LA(1)<='\f')||(input.LA(1)>='\u000E' && input.LA(1)<='!')||(input.LA(1)>='#' && input.LA(1)<='\uFFFE') ) {
                    	        input.consume();

                    	    }
                    	    else {
                    	        MismatchedSetException mse = new MismatchedSetException(null,input);
                    	        recover(mse);
                    	        throw mse;}


                    	    }
                    	    break;

                    	default :
                    	    break loop6;
                        }
                    } while (true);

                    match('\"'); 
                    // strip the surrounding quotes
                    setText(getText().substring(1, getText().length() - 1));

                    }
                    break;
                case 2 :
                    {
                    match('\''); 
                    loop7:
                    do {
                        int alt7=2;
                        int LA7_0 = input.LA(1);

                        if ( ((LA7_0>='\u0000' && LA7_0<='\t')||(LA7_0>='\u000B' && LA7_0<='\f')||(LA7_0>='\u000E' && LA7_0<='&')||(LA7_0>='(' && LA7_0<='\uFFFE')) ) {
                            alt7=1;
                        }


                        switch (alt7) {
                    	case 1 :
                    	    {
                    	    if ( (input.LA(1)>='\u0000' && input.LA(1)<='\t')||(input.LA(1)>='\u000B' && input.LA(1)<='\f')||(input.LA(1)>='\u000E' && input.LA(1)<='&')||(input.LA(1)>='(' && input.LA(1)<='\uFFFE') ) {
                    	        input.consume();

                    	    }
                    	    else {
                    	        MismatchedSetException mse = new MismatchedSetException(null,input);
                    	        recover(mse);
                    	        throw mse;}


                    	    }
                    	    break;

                    	default :
                    	    break loop7;
                        }
                    } while (true);

                    match('\''); 
                    // strip the surrounding quotes
                    setText(getText().substring(1, getText().length() - 1));

                    }
                    break;

            }
            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "STRING"

    // $ANTLR start "S"
    public final void mS() throws RecognitionException {
        try {
            int _type = S;
            {
            if ( (input.LA(1)>='\t' && input.LA(1)<='\n')||(input.LA(1)>='\f' && input.LA(1)<='\r')||input.LA(1)==' ' ) {
                input.consume();

            }
            else {
                MismatchedSetException mse = new MismatchedSetException(null,input);
                recover(mse);
                throw mse;}

            }

            type = _type;
        }
        finally {
        }
    }
    // $ANTLR end "S"

    public void mTokens() throws RecognitionException {
        // pick the token rule from the lookahead; keywords must not be followed by an identifier character
        int alt9=40;
        int LA9_0 = input.LA(1);

        if ( (LA9_0==',') ) {
            alt9=1;
        }
        else if ( (LA9_0=='+') ) {
            alt9=2;
        }
        else if ( (LA9_0=='>') ) {
            alt9=3;
        }
        else if ( (LA9_0=='~') ) {
            if ( input.LA(2)=='=' ) {
                alt9=13;
            }
            else {
                alt9=4;
            }
        }
        else if ( (LA9_0=='*') ) {
            if ( input.LA(2)=='=' ) {
                alt9=12;
            }
            else {
                alt9=5;
            }
        }
        else if ( (LA9_0=='#') ) {
            alt9=6;
        }
        else if ( (LA9_0=='.') ) {
            int la2 = input.LA(2);
            if ( (la2>='0' && la2<='9') ) {
                alt9=38;
            }
            else {
                alt9=7;
            }
        }
        else if ( (LA9_0=='[') ) {
            alt9=8;
        }
        else if ( (LA9_0=='=') ) {
            alt9=9;
        }
        else if ( (LA9_0=='^') ) {
            alt9=10;
        }
        else if ( (LA9_0=='$') ) {
            alt9=11;
        }
        else if ( (LA9_0=='|') ) {
            alt9=14;
        }
        else if ( (LA9_0==']') ) {
            alt9=15;
        }
        else if ( (LA9_0==':') ) {
            alt9=16;
        }
        else if ( (LA9_0=='f') ) {
            alt9=36;
            if ( input.LA(2)=='i' && input.LA(3)=='r' && input.LA(4)=='s' && input.LA(5)=='t' && input.LA(6)=='-' ) {
                int la7 = input.LA(7);
                if ( la7=='c' ) {
                    if ( input.LA(8)=='h' && input.LA(9)=='i' && input.LA(10)=='l' && input.LA(11)=='d' ) {
                        int next = input.LA(12);
                        if ( next!='-' && (next<'0' || next>'9') && (next<'A' || next>'Z') && next!='_' && (next<'a' || next>'z') && (next<'\u0100' || next>'\uFFFE') ) {
                            alt9=17;
                        }
                    }
                }
                else if ( la7=='o' ) {
                    if ( input.LA(8)=='f' && input.LA(9)=='-' && input.LA(10)=='t' && input.LA(11)=='y' && input.LA(12)=='p' && input.LA(13)=='e' ) {
                        int next = input.LA(14);
                        if ( next!='-' && (next<'0' || next>'9') && (next<'A' || next>'Z') && next!='_' && (next<'a' || next>'z') && (next<'\u0100' || next>'\uFFFE') ) {
                            alt9=20;
                        }
                    }
                }
            }
        }
        else if ( (LA9_0=='l') ) {
            alt9=36;
            if ( input.LA(2)=='a' && input.LA(3)=='s' && input.LA(4)=='t' && input.LA(5)=='-' ) {
                int la6 = input.LA(6);
                if ( la6=='c' ) {
                    if ( input.LA(7)=='h' && input.LA(8)=='i' && input.LA(9)=='l' && input.LA(10)=='d' ) {
                        int next = input.LA(11);
                        if ( next!='-' && (next<'0' || next>'9') && (next<'A' || next>'Z') && next!='_' && (next<'a' || next>'z') && (next<'\u0100' || next>'\uFFFE') ) {
                            alt9=18;
                        }
                    }
                }
                else if ( la6=='o' ) {
                    if ( input.LA(7)=='f' && input.LA(8)=='-' && input.LA(9)=='t' && input.LA(10)=='y' && input.LA(11)=='p' && input.LA(12)=='e' ) {
                        int next = input.LA(13);
                        if ( next!='-' && (next<'0' || next>'9') && (next<'A' || next>'Z') && next!='_' && (next<'a' || next>'z') && (next<'\u0100' || next>'\uFFFE') ) {
                            alt9=21;
                        }
                    }
                }
            }
        }
        else if ( (LA9_0=='o') ) {
            alt9=36;
            int la2 = input.LA(2);
            if ( la2=='d' ) {
                if ( input.LA(3)=='d' ) {
                    int next = input.LA(4);
                    if ( next!='-' && (next<'0' || next>'9') && (next<'A' || next>'Z') && next!='_' && (next<'a' || next>'z') && (next<'\u0100' || next>'\uFFFE') ) {
                        alt9=29;
                    }
                }
            }
            else if ( la2=='n' ) {
                if ( input.LA(3)=='l' && input.LA(4)=='y' && input.LA(5)=='-' ) {
                    int la6 = input.LA(6);
                    if ( la6=='c' ) {
                        if ( input.LA(7)=='h' && input.LA(8)=='i' && input.LA(9)=='l' && input.LA(10)=='d' ) {
                            int next = input.LA(11);
                            if ( next!='-' && (next<'0' || next>'9') && (next<'A' || next>'Z') && next!='_' && (next<'a' || next>'z') && (next<'\u0100' || next>'\uFFFE') ) {
                                alt9=19;
                            }
                        }
                    }
                    else if ( la6=='o' ) {
                        if ( input.LA(7)=='f' && input.LA(8)=='-' && input.LA(9)=='t' && input.LA(10)=='y' && input.LA(11)=='p' && input.LA(12)=='e' ) {
                            int next = input.LA(13);
                            if ( next!='-' && (next<'0' || next>'9') && (next<'A' || next>'Z') && next!='_' && (next<'a' || next>'z') && (next<'\u0100' || next>'\uFFFE') ) {
                                alt9=22;
                            }
                        }
                    }
                }
            }
        }
        else if ( (LA9_0=='e') ) {
            alt9=36;
            int la2 = input.LA(2);
            if ( la2=='m' ) {
                if ( input.LA(3)=='p' && input.LA(4)=='t' && input.LA(5)=='y' ) {
                    int next = input.LA(6);
                    if ( next!='-' && (next<'0' || next>'9') && (next<'A' || next>'Z') && next!='_' && (next<'a' || next>'z') && (next<'\u0100' || next>'\uFFFE') ) {
                        alt9=23;
                    }
                }
            }
            else if ( la2=='n' ) {
                if ( input.LA(3)=='a' && input.LA(4)=='b' && input.LA(5)=='l' && input.LA(6)=='e' && input.LA(7)=='d' ) {
                    int next = input.LA(8);
                    if ( next!='-' && (next<'0' || next>'9') && (next<'A' || next>'Z') && next!='_' && (next<'a' || next>'z') && (next<'\u0100' || next>'\uFFFE') ) {
                        alt9=24;
                    }
                }
            }
            else if ( la2=='v' ) {
                if ( input.LA(3)=='e' && input.LA(4)=='n' ) {
                    int next = input.LA(5);
                    if ( next!='-' && (next<'0' || next>'9') && (next<'A' || next>'Z') && next!='_' && (next<'a' || next>'z') && (next<'\u0100' || next>'\uFFFE') ) {
                        alt9=30;
                    }
                }
            }
        }
        else if ( (LA9_0=='d') ) {
            alt9=36;
            if ( input.LA(2)=='i' && input.LA(3)=='s' && input.LA(4)=='a' && input.LA(5)=='b' && input.LA(6)=='l' && input.LA(7)=='e' && input.LA(8)=='d' ) {
                int next = input.LA(9);
                if ( next!='-' && (next<'0' || next>'9') && (next<'A' || next>'Z') && next!='_' && (next<'a' || next>'z') && (next<'\u0100' || next>'\uFFFE') ) {
                    alt9=25;
                }
            }
        }
        else if ( (LA9_0=='c') ) {
            alt9=36;
            if ( input.LA(2)=='h' && input.LA(3)=='e' && input.LA(4)=='c' && input.LA(5)=='k' && input.LA(6)=='e' && input.LA(7)=='d' ) {
                int next = input.LA(8);
                if ( next!='-' && (next<'0' || next>'9') && (next<'A' || next>'Z') && next!='_' && (next<'a' || next>'z') && (next<'\u0100' || next>'\uFFFE') ) {
                    alt9=26;
                }
            }
        }
        else if ( (LA9_0=='s') ) {
            alt9=36;
            if ( input.LA(2)=='e' && input.LA(3)=='l' && input.LA(4)=='e' && input.LA(5)=='c' && input.LA(6)=='t' && input.LA(7)=='e' && input.LA(8)=='d' ) {
                int next = input.LA(9);
                if ( next!='-' && (next<'0' || next>'9') && (next<'A' || next>'Z') && next!='_' && (next<'a' || next>'z') && (next<'\u0100' || next>'\uFFFE') ) {
                    alt9=27;
                }
            }
        }
        else if ( (LA9_0=='n') ) {
            alt9=36;
            int la2 = input.LA(2);
            if ( la2=='o' ) {
                if ( input.LA(3)=='t' && input.LA(4)=='(' ) {
                    alt9=35;
                }
            }
            else if ( la2=='t' ) {
                if ( input.LA(3)=='h' && input.LA(4)=='-' ) {
                    int la5 = input.LA(5);
                    if ( la5=='c' ) {
                        if ( input.LA(6)=='h' && input.LA(7)=='i' && input.LA(8)=='l' && input.LA(9)=='d' && input.LA(10)=='(' ) {
                            alt9=28;
                        }
                    }
                    else if ( la5=='l' ) {
                        if ( input.LA(6)=='a' && input.LA(7)=='s' && input.LA(8)=='t' && input.LA(9)=='-' ) {
                            int la10 = input.LA(10);
                            if ( la10=='c' ) {
                                if ( input.LA(11)=='h' && input.LA(12)=='i' && input.LA(13)=='l' && input.LA(14)=='d' && input.LA(15)=='(' ) {
                                    alt9=32;
                                }
                            }
                            else if ( la10=='o' ) {
                                if ( input.LA(11)=='f' && input.LA(12)=='-' && input.LA(13)=='t' && input.LA(14)=='y' && input.LA(15)=='p' && input.LA(16)=='e' && input.LA(17)=='(' ) {
                                    alt9=34;
                                }
                            }
                        }
                    }
                    else if ( la5=='o' ) {
                        if ( input.LA(6)=='f' && input.LA(7)=='-' && input.LA(8)=='t' && input.LA(9)=='y' && input.LA(10)=='p' && input.LA(11)=='e' && input.LA(12)=='(' ) {
                            alt9=33;
                        }
                    }
                }
            }
        }
        else if ( (LA9_0==')') ) {
            alt9=31;
        }
        else if ( (LA9_0=='-') ) {
            int la2 = input.LA(2);
            if ( (la2>='A' && la2<='Z')||la2=='_'||(la2>='a' && la2<='z')||(la2>='\u0100' && la2<='\uFFFE') ) {
                alt9=36;
            }
            else {
                alt9=37;
            }
        }
        else if ( (LA9_0>='A' && LA9_0<='Z')||LA9_0=='_'||(LA9_0>='a' && LA9_0<='b')||(LA9_0>='g' && LA9_0<='k')||LA9_0=='m'||(LA9_0>='p' && LA9_0<='r')||(LA9_0>='t' && LA9_0<='z')||(LA9_0>='\u0100' && LA9_0<='\uFFFE') ) {
            alt9=36;
        }
        else if ( (LA9_0>='0' && LA9_0<='9') ) {
            alt9=38;
        }
        else if ( LA9_0!='\"' && LA9_0!='\'' ) {
            if ( (LA9_0<'\t' || LA9_0>'\n') && (LA9_0<'\f' || LA9_0>'\r') && LA9_0!=' ' ) {
                NoViableAltException nvae =
                    new NoViableAltException("1:1: Tokens : ( T9 | T10 | T11 | T12 | T13 | T14 | T15 | T16 | T17 | T18 | T19 | T20 | T21 | T22 | T23 | T24 | T25 | T26 | T27 | T28 | T29 | T30 | T31 | T32 | T33 | T34 | T35 | T36 | T37 | T38 | T39 | T40 | T41 | T42 | T43 | IDENT | DASH | NUMBER | STRING | S );", 9, 0, input);

                throw nvae;
            }
            alt9=40;
        }
        else {
            alt9=39;
        }

        switch (alt9) {
            case 1 :
                {
                mT9(); 

                }
                break;
            case 2 :
                {
                mT10(); 

                }
                break;
            case 3 :
                {
                mT11(); 

                }
                break;
            case 4 :
                {
                mT12(); 

                }
                break;
            case 5 :
                {
                mT13(); 

                }
                break;
            case 6 :
                {
                mT14(); 

                }
                break;
            case 7 :
                {
                mT15(); 

                }
                break;
            case 8 :
                {
                mT16(); 

                }
                break;
            case 9 :
                {
                mT17(); 

                }
                break;
            case 10 :
                {
                mT18(); 

                }
                break;
            case 11 :
                {
                mT19(); 

                }
                break;
            case 12 :
                {
                mT20(); 

                }
                break;
            case 13 :
                {
                mT21(); 

                }
                break;
            case 14 :
                {
                mT22(); 

                }
                break;
            case 15 :
                {
                mT23(); 

                }
                break;
            case 16 :
                {
                mT24(); 

                }
                break;
            case 17 :
                {
                mT25(); 

                }
                break;
            case 18 :
                {
                mT26(); 

                }
                break;
            case 19 :
                {
                mT27(); 

                }
                break;
            case 20 :
                {
                mT28(); 

                }
                break;
            case 21 :
                {
                mT29(); 

                }
                break;
            case 22 :
                {
                mT30(); 

                }
                break;
            case 23 :
                {
                mT31(); 

                }
                break;
            case 24 :
                {
                mT32(); 

                }
                break;
            case 25 :
                {
                mT33(); 

                }
                break;
            case 26 :
                {
                mT34(); 

                }
                break;
            case 27 :
                {
                mT35(); 

                }
                break;
            case 28 :
                {
                mT36(); 

                }
                break;
            case 29 :
                {
                mT37(); 

                }
                break;
            case 30 :
                {
                mT38(); 

                }
                break;
            case 31 :
                {
                mT39(); 

                }
                break;
            case 32 :
                {
                mT40(); 

                }
                break;
            case 33 :
                {
                mT41(); 

                }
                break;
            case 34 :
                {
                mT42(); 

                }
                break;
            case 35 :
                {
                mT43(); 

                }
                break;
            case 36 :
                {
                mIDENT(); 

                }
                break;
            case 37 :
                {
                mDASH(); 

                }
                break;
            case 38 :
                {
                mNUMBER(); 

                }
                break;
            case 39 :
                {
                mSTRING(); 

                }
                break;
            case 40 :
                {
                mS(); 

                }
                break;

        }

    }


    protected DFA4 dfa4 = new DFA4(this);
    static final String DFA4_eotS =
        "\1\uffff\1\3\2\uffff";
    static final String DFA4_eofS =
        "\4\uffff";
    static final String DFA4_minS =
        "\2\56\2\uffff";
    static final String DFA4_maxS =
        "\2\71\2\uffff";
    static final String DFA4_acceptS =
        "\2\uffff\1\1\1\2";
    static final String DFA4_specialS =
        "\4\uffff}>";
    static final String[] DFA4_transitionS = {
            "\1\2\1\uffff\12\1",
            "\1\2\1\uffff\12\1",
            "",
            ""
    };

    static final short[] DFA4_eot = DFA.unpackEncodedString(DFA4_eotS);
    static final short[] DFA4_eof = DFA.unpackEncodedString(DFA4_eofS);
    static final char[] DFA4_min = DFA.unpackEncodedStringToUnsignedChars(DFA4_minS);
    static final char[] DFA4_max = DFA.unpackEncodedStringToUnsignedChars(DFA4_maxS);
    static final short[] DFA4_accept = DFA.unpackEncodedString(DFA4_acceptS);
    static final short[] DFA4_special = DFA.unpackEncodedString(DFA4_specialS);
    static final short[][] DFA4_transition;

    static {
        int numStates = DFA4_transitionS.length;
        DFA4_transition = new short[numStates][];
        for (int i=0; i<numStates; i++) {
            DFA4_transition[i] = DFA.unpackEncodedString(DFA4_transitionS[i]);
        }
    }

    class DFA4 extends DFA {

        public DFA4(BaseRecognizer recognizer) {
            this.recognizer = recognizer;
            this.decisionNumber = 4;
            this.eot = DFA4_eot;
            this.eof = DFA4_eof;
            this.min = DFA4_min;
            this.max = DFA4_max;
            this.accept = DFA4_accept;
            this.special = DFA4_special;
            this.transition = DFA4_transition;
        }
        public String getDescription() {
            return "216:7: ( ( '0' .. '9' )* '.' )?";
        }
    }
 

}
