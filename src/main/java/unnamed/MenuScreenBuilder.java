/*
 * Builds the menu_ao MenuScreen: twenty-five PlayListCommand buttons, each read from its own
 * button element, then a menu element applied through configure. Every button is 508 by 56 with
 * composite1.png as select texture and carries an id, an optional warning and one or more gpr_
 * attributes. Twelve buttons fill a left column at x 429, twelve a right column at x 984, and kor
 * sits alone below them. MenuNavigator later finds this screen by its id and shows it.
 */
package unnamed;

/*
 * Builds the menu_ao screen and its buttons.
 */
public class MenuScreenBuilder {

    /**
     * Any failure while building elements, reading arguments or configuring reaches the caller as
     * a Throwable.
     */
    public static MenuScreen createMenu() throws Throwable {

        // Buttons are attached first; configure with the menu element runs only once all of them
        // are added.
        MenuScreen menuScreen = new MenuScreen();
        XmlElement config = new XmlElement("menu", null);
        // Keep this id: MenuNavigator looks the screen up as menu_ao, and hideExceptMenu spares
        // only the page with this id.
        config.setAttribute("id", "menu_ao");
        // Starts hidden; openMenuAo shows it with a fade the first time and with SetVisibleAction
        // afterwards, and does nothing while it is already visible.
        config.setAttribute("visible", "false");
        // Automatic layout is switched off, matching the explicit position and size every button
        // element carries.
        config.setAttribute("auto_layout", "false");
        // bSubLoop is passed as the string true, like every attribute value set here.
        config.setAttribute("bSubLoop", "true");

        // --- Button 1 ---
        PlayListCommand commandPlaylist0 = new PlayListCommand();
        // Each button follows one pattern: a new element with a null second argument, its
        // attributes, readArguments, then addCommand on the screen.
        XmlElement buttonElement0 = new XmlElement("button", null);
        // zho_b, zho_a and zho_n share gpr_501 8022127 and are told apart by gpr_502: absent here,
        // 1 on zho_a, 2 on zho_n.
        buttonElement0.setAttribute("id","zho_b"); 
        // Ten of the twenty-five buttons set warning; the value is a separate string from the id,
        // here zho_CAN.
        buttonElement0.setAttribute("warning","zho_CAN"); 
        // gpr_501 holds a decimal string; how it is applied is left to
        // PlayListCommand.readArguments.
        buttonElement0.setAttribute("gpr_501","8022127"); 
        // Left column at x 429, with y stepping by 63 from 133, the 56 pixel height plus a 7 pixel
        // gap; the twelfth button, jpn, lands at 133 + 11 × 63 = 826.
        buttonElement0.setAttribute("x","429");
        buttonElement0.setAttribute("y","133");
        buttonElement0.setAttribute("width","508");
        buttonElement0.setAttribute("height","56");
        // Same select texture on every button.
        buttonElement0.setAttribute("selecttexture", "composite1.png");
        // readArguments is called after every attribute is set, so it sees the complete element.
        commandPlaylist0.readArguments(buttonElement0);
        // Commands are added in on-screen order: down the left column, then kor, then down the
        // right column.
        menuScreen.addCommand(commandPlaylist0);

        // --- Button 2 ---
        PlayListCommand commandPlaylist1 = new PlayListCommand();
        XmlElement buttonElement1 = new XmlElement("button", null);
        // ces has no warning, only an id and gpr_501.
        buttonElement1.setAttribute("id","ces"); 
        buttonElement1.setAttribute("gpr_501","6514035"); 
        buttonElement1.setAttribute("x","429");
        // Second row: 133 + 63 = 196.
        buttonElement1.setAttribute("y","196");
        buttonElement1.setAttribute("width","508");
        buttonElement1.setAttribute("height","56");
        buttonElement1.setAttribute("selecttexture", "composite1.png");
        commandPlaylist1.readArguments(buttonElement1);
        menuScreen.addCommand(commandPlaylist1);

        // --- Button 3 ---
        PlayListCommand commandPlaylist2 = new PlayListCommand();
        XmlElement buttonElement2 = new XmlElement("button", null);
        // Ids are mostly three-letter codes; a suffix such as _a, _b or _n separates buttons that
        // share a base code.
        buttonElement2.setAttribute("id","dan"); 
        buttonElement2.setAttribute("gpr_501","6578542"); 
        buttonElement2.setAttribute("x","429");
        buttonElement2.setAttribute("y","259");
        buttonElement2.setAttribute("width","508");
        buttonElement2.setAttribute("height","56");
        buttonElement2.setAttribute("selecttexture", "composite1.png");
        commandPlaylist2.readArguments(buttonElement2);
        menuScreen.addCommand(commandPlaylist2);

        // --- Button 4 ---
        PlayListCommand commandPlaylist3 = new PlayListCommand();
        XmlElement buttonElement3 = new XmlElement("button", null);
        buttonElement3.setAttribute("id","deu"); 
        buttonElement3.setAttribute("gpr_501","6579573"); 
        buttonElement3.setAttribute("x","429");
        buttonElement3.setAttribute("y","322");
        buttonElement3.setAttribute("width","508");
        buttonElement3.setAttribute("height","56");
        buttonElement3.setAttribute("selecttexture", "composite1.png");
        commandPlaylist3.readArguments(buttonElement3);
        menuScreen.addCommand(commandPlaylist3);

        // --- Button 5 ---
        PlayListCommand commandPlaylist4 = new PlayListCommand();
        XmlElement buttonElement4 = new XmlElement("button", null);
        buttonElement4.setAttribute("id","ell"); 
        buttonElement4.setAttribute("gpr_501","6779493"); 
        buttonElement4.setAttribute("x","429");
        buttonElement4.setAttribute("y","385");
        buttonElement4.setAttribute("width","508");
        buttonElement4.setAttribute("height","56");
        buttonElement4.setAttribute("selecttexture", "composite1.png");
        commandPlaylist4.readArguments(buttonElement4);
        menuScreen.addCommand(commandPlaylist4);

        // --- Button 6 ---
        PlayListCommand commandPlaylist5 = new PlayListCommand();
        XmlElement buttonElement5 = new XmlElement("button", null);
        buttonElement5.setAttribute("id","eng_a"); 
        buttonElement5.setAttribute("warning","eng_US"); 
        // eng_a is the only button with gpr_501 set to 0; spa_a sets no gpr_501 at all, and every
        // other button sets a nonzero value.
        buttonElement5.setAttribute("gpr_501","0"); 
        buttonElement5.setAttribute("x","429");
        buttonElement5.setAttribute("y","448");
        buttonElement5.setAttribute("width","508");
        buttonElement5.setAttribute("height","56");
        buttonElement5.setAttribute("selecttexture", "composite1.png");
        commandPlaylist5.readArguments(buttonElement5);
        menuScreen.addCommand(commandPlaylist5);

        // --- Button 7 ---
        PlayListCommand commandPlaylist6 = new PlayListCommand();
        XmlElement buttonElement6 = new XmlElement("button", null);
        // spa_b and spa_a differ in warning, spa_CS versus spa_LS, and in which gpr_ keys they
        // set.
        buttonElement6.setAttribute("id","spa_b"); 
        buttonElement6.setAttribute("warning","spa_CS");
        // This is the number spa_a stores under gpr_504 instead.
        buttonElement6.setAttribute("gpr_501","7565409"); 
        buttonElement6.setAttribute("x","429");
        buttonElement6.setAttribute("y","511");
        buttonElement6.setAttribute("width","508");
        buttonElement6.setAttribute("height","56");
        buttonElement6.setAttribute("selecttexture", "composite1.png");
        commandPlaylist6.readArguments(buttonElement6);
        menuScreen.addCommand(commandPlaylist6);

        // --- Button 8 ---
        PlayListCommand commandPlaylist7 = new PlayListCommand();
        XmlElement buttonElement7 = new XmlElement("button", null);
        buttonElement7.setAttribute("id","spa_a"); 
        buttonElement7.setAttribute("warning","spa_LS");
        // spa_a alone omits gpr_501; it puts spa_b's number in gpr_504 and sets gpr_502 and
        // gpr_503 to 1, and it is the only button using gpr_503 or gpr_504.
        buttonElement7.setAttribute("gpr_504","7565409");
        buttonElement7.setAttribute("gpr_502","1");
        buttonElement7.setAttribute("gpr_503","1");
        buttonElement7.setAttribute("x","429");
        buttonElement7.setAttribute("y","574");
        buttonElement7.setAttribute("width","508");
        buttonElement7.setAttribute("height","56");
        buttonElement7.setAttribute("selecttexture", "composite1.png");
        commandPlaylist7.readArguments(buttonElement7);
        menuScreen.addCommand(commandPlaylist7);

        // --- Button 9 ---
        PlayListCommand commandPlaylist8 = new PlayListCommand();
        XmlElement buttonElement8 = new XmlElement("button", null);
        buttonElement8.setAttribute("id","fra"); 
        buttonElement8.setAttribute("warning","fra_PF");
        // fra and fra_Ben carry the same gpr_501, 6713957; only fra sets a warning.
        buttonElement8.setAttribute("gpr_501","6713957"); 
        buttonElement8.setAttribute("x","429");
        buttonElement8.setAttribute("y","637");
        buttonElement8.setAttribute("width","508");
        buttonElement8.setAttribute("height","56");
        buttonElement8.setAttribute("selecttexture", "composite1.png");
        commandPlaylist8.readArguments(buttonElement8);
        menuScreen.addCommand(commandPlaylist8);

        // --- Button 10 ---
        PlayListCommand commandPlaylist9 = new PlayListCommand();
        XmlElement buttonElement9 = new XmlElement("button", null);
        buttonElement9.setAttribute("id","fra_Ben"); 
        buttonElement9.setAttribute("gpr_501","6713957");
        buttonElement9.setAttribute("x","429");
        buttonElement9.setAttribute("y","700");
        buttonElement9.setAttribute("width","508");
        buttonElement9.setAttribute("height","56");
        buttonElement9.setAttribute("selecttexture", "composite1.png");
        commandPlaylist9.readArguments(buttonElement9);
        menuScreen.addCommand(commandPlaylist9);


        // --- Button 11 ---
        PlayListCommand commandPlaylist10 = new PlayListCommand();
        XmlElement buttonElement10 = new XmlElement("button", null);
        // ita continues the left column at y 763, the eleventh row.
        buttonElement10.setAttribute("id","ita"); 
        buttonElement10.setAttribute("gpr_501","6911073"); 
        buttonElement10.setAttribute("x","429");
        buttonElement10.setAttribute("y","763");
        buttonElement10.setAttribute("width","508");
        buttonElement10.setAttribute("height","56");
        buttonElement10.setAttribute("selecttexture", "composite1.png");
        commandPlaylist10.readArguments(buttonElement10);
        menuScreen.addCommand(commandPlaylist10);

        // --- Button 12 ---
        PlayListCommand commandPlaylist11 = new PlayListCommand();
        XmlElement buttonElement11 = new XmlElement("button", null);
        buttonElement11.setAttribute("id","jpn"); 
        buttonElement11.setAttribute("gpr_501","6975598"); 
        buttonElement11.setAttribute("x","429");
        // jpn closes the left column at y 826.
        buttonElement11.setAttribute("y","826");
        buttonElement11.setAttribute("width","508");
        buttonElement11.setAttribute("height","56");
        buttonElement11.setAttribute("selecttexture", "composite1.png");
        commandPlaylist11.readArguments(buttonElement11);
        menuScreen.addCommand(commandPlaylist11);

        // --- Button 13 ---
        PlayListCommand commandPlaylist12 = new PlayListCommand();
        XmlElement buttonElement12 = new XmlElement("button", null);
        buttonElement12.setAttribute("id","kor");
        buttonElement12.setAttribute("gpr_501","7040882");
        // kor sits alone at x 707, y 889: one row step below 826, spanning x 707 to 1215, which
        // overlaps both columns' ranges, 429 to 937 and 984 to 1492.
        buttonElement12.setAttribute("x","707");
        buttonElement12.setAttribute("y","889");
        buttonElement12.setAttribute("width","508");
        buttonElement12.setAttribute("height","56");
        buttonElement12.setAttribute("selecttexture", "composite1.png");
        commandPlaylist12.readArguments(buttonElement12);
        menuScreen.addCommand(commandPlaylist12);

        // --- Button 14 ---
        PlayListCommand commandPlaylist13 = new PlayListCommand();
        XmlElement buttonElement13 = new XmlElement("button", null);
        buttonElement13.setAttribute("id","hun");
        buttonElement13.setAttribute("gpr_501","6845806");
        // Right column restarts at y 133; x 984 leaves a 47 pixel gap after the left column's
        // right edge at 429 + 508 = 937.
        buttonElement13.setAttribute("x","984");
        buttonElement13.setAttribute("y","133");
        buttonElement13.setAttribute("width","508");
        buttonElement13.setAttribute("height","56");
        buttonElement13.setAttribute("selecttexture", "composite1.png");
        commandPlaylist13.readArguments(buttonElement13);
        menuScreen.addCommand(commandPlaylist13);

        // --- Button 15 ---
        PlayListCommand commandPlaylist14 = new PlayListCommand();
        XmlElement buttonElement14 = new XmlElement("button", null);
        buttonElement14.setAttribute("id","zho_a");
        buttonElement14.setAttribute("warning","zho_TM");
        buttonElement14.setAttribute("gpr_501","8022127");
        // gpr_502 of 1 separates zho_a from zho_b, which has the same gpr_501.
        buttonElement14.setAttribute("gpr_502","1");
        buttonElement14.setAttribute("x","984");
        buttonElement14.setAttribute("y","196");
        buttonElement14.setAttribute("width","508");
        buttonElement14.setAttribute("height","56");
        buttonElement14.setAttribute("selecttexture", "composite1.png");
        commandPlaylist14.readArguments(buttonElement14);
        menuScreen.addCommand(commandPlaylist14);

        // --- Button 16 ---
        PlayListCommand commandPlaylist15 = new PlayListCommand();
        XmlElement buttonElement15 = new XmlElement("button", null);
        buttonElement15.setAttribute("id","nld");
        buttonElement15.setAttribute("gpr_501","7236708");
        buttonElement15.setAttribute("x","984");
        buttonElement15.setAttribute("y","259");
        buttonElement15.setAttribute("width","508");
        buttonElement15.setAttribute("height","56");
        buttonElement15.setAttribute("selecttexture", "composite1.png");
        commandPlaylist15.readArguments(buttonElement15);
        menuScreen.addCommand(commandPlaylist15);

        // --- Button 17 ---
        PlayListCommand commandPlaylist16 = new PlayListCommand();
        XmlElement buttonElement16 = new XmlElement("button", null);
        buttonElement16.setAttribute("id","nor");
        buttonElement16.setAttribute("gpr_501","7237490");
        buttonElement16.setAttribute("x","984");
        buttonElement16.setAttribute("y","322");
        buttonElement16.setAttribute("width","508");
        buttonElement16.setAttribute("height","56");
        buttonElement16.setAttribute("selecttexture", "composite1.png");
        commandPlaylist16.readArguments(buttonElement16);
        menuScreen.addCommand(commandPlaylist16);

        // --- Button 18 ---
        PlayListCommand commandPlaylist17 = new PlayListCommand();
        XmlElement buttonElement17 = new XmlElement("button", null);
        buttonElement17.setAttribute("id","pol");
        buttonElement17.setAttribute("gpr_501","7368556");
        buttonElement17.setAttribute("x","984");
        buttonElement17.setAttribute("y","385");
        buttonElement17.setAttribute("width","508");
        buttonElement17.setAttribute("height","56");
        buttonElement17.setAttribute("selecttexture", "composite1.png");
        commandPlaylist17.readArguments(buttonElement17);
        menuScreen.addCommand(commandPlaylist17);

        // --- Button 19 ---
        PlayListCommand commandPlaylist18 = new PlayListCommand();
        XmlElement buttonElement18 = new XmlElement("button", null);
        // por_a sets a warning, por_BP, but no gpr_502, so its only gpr_ key is gpr_501.
        buttonElement18.setAttribute("id","por_a");
        buttonElement18.setAttribute("warning","por_BP");
        buttonElement18.setAttribute("gpr_501","7368562");
        buttonElement18.setAttribute("x","984");
        buttonElement18.setAttribute("y","448");
        buttonElement18.setAttribute("width","508");
        buttonElement18.setAttribute("height","56");
        buttonElement18.setAttribute("selecttexture", "composite1.png");
        commandPlaylist18.readArguments(buttonElement18);
        menuScreen.addCommand(commandPlaylist18);


        // --- Button 20 ---
        PlayListCommand commandPlaylist19 = new PlayListCommand();
        XmlElement buttonElement19 = new XmlElement("button", null);
        buttonElement19.setAttribute("id","rus");
        buttonElement19.setAttribute("gpr_501","7501171");
        buttonElement19.setAttribute("x","984");
        buttonElement19.setAttribute("y","511");
        buttonElement19.setAttribute("width","508");
        buttonElement19.setAttribute("height","56");
        buttonElement19.setAttribute("selecttexture", "composite1.png");
        commandPlaylist19.readArguments(buttonElement19);
        menuScreen.addCommand(commandPlaylist19);

        // --- Button 21 ---
        PlayListCommand commandPlaylist20 = new PlayListCommand();
        XmlElement buttonElement20 = new XmlElement("button", null);
        // ron at y 574 follows rus at 511, so ids in the right column are not in alphabetical
        // order.
        buttonElement20.setAttribute("id","ron");
        buttonElement20.setAttribute("gpr_501","7499630");
        buttonElement20.setAttribute("x","984");
        buttonElement20.setAttribute("y","574");
        buttonElement20.setAttribute("width","508");
        buttonElement20.setAttribute("height","56");
        buttonElement20.setAttribute("selecttexture", "composite1.png");
        commandPlaylist20.readArguments(buttonElement20);
        menuScreen.addCommand(commandPlaylist20);

        // --- Button 22 ---
        PlayListCommand commandPlaylist21 = new PlayListCommand();
        XmlElement buttonElement21 = new XmlElement("button", null);
        // zho_n sits in the right column at y 637, while zho_b heads the left column at y 133.
        buttonElement21.setAttribute("id","zho_n");
        buttonElement21.setAttribute("warning","zho_SM");
        buttonElement21.setAttribute("gpr_501","8022127");
        // gpr_502 of 2 marks the third button sharing gpr_501 8022127.
        buttonElement21.setAttribute("gpr_502","2");
        buttonElement21.setAttribute("x","984");
        buttonElement21.setAttribute("y","637");
        buttonElement21.setAttribute("width","508");
        buttonElement21.setAttribute("height","56");
        buttonElement21.setAttribute("selecttexture", "composite1.png");
        commandPlaylist21.readArguments(buttonElement21);
        menuScreen.addCommand(commandPlaylist21);

        // --- Button 23 ---
        PlayListCommand commandPlaylist22 = new PlayListCommand();
        XmlElement buttonElement22 = new XmlElement("button", null);
        buttonElement22.setAttribute("id","suo");
        // suo and sve put a bare three-letter code in warning, fin and swe, unlike the underscored
        // labels elsewhere.
        buttonElement22.setAttribute("warning","fin");
        buttonElement22.setAttribute("gpr_501","6711662");
        buttonElement22.setAttribute("x","984");
        buttonElement22.setAttribute("y","700");
        buttonElement22.setAttribute("width","508");
        buttonElement22.setAttribute("height","56");
        buttonElement22.setAttribute("selecttexture", "composite1.png");
        commandPlaylist22.readArguments(buttonElement22);
        menuScreen.addCommand(commandPlaylist22);

        // --- Button 24 ---
        PlayListCommand commandPlaylist23 = new PlayListCommand();
        XmlElement buttonElement23 = new XmlElement("button", null);
        // BluRayUtils.languageCodes also maps sve to swe, the same pair as this id and warning.
        buttonElement23.setAttribute("id","sve");
        buttonElement23.setAttribute("warning","swe");
        buttonElement23.setAttribute("gpr_501","7567205");
        buttonElement23.setAttribute("x","984");
        buttonElement23.setAttribute("y","763");
        buttonElement23.setAttribute("width","508");
        buttonElement23.setAttribute("height","56");
        buttonElement23.setAttribute("selecttexture", "composite1.png");
        commandPlaylist23.readArguments(buttonElement23);
        menuScreen.addCommand(commandPlaylist23);

        // --- Button 25 ---
        PlayListCommand commandPlaylist24 = new PlayListCommand();
        XmlElement buttonElement24 = new XmlElement("button", null);
        buttonElement24.setAttribute("id","tha");
        buttonElement24.setAttribute("gpr_501","7628897");
        buttonElement24.setAttribute("x","984");
        // tha closes the right column at y 826, level with jpn.
        buttonElement24.setAttribute("y","826");
        buttonElement24.setAttribute("width","508");
        buttonElement24.setAttribute("height","56");
        buttonElement24.setAttribute("selecttexture", "composite1.png");
        commandPlaylist24.readArguments(buttonElement24);
        menuScreen.addCommand(commandPlaylist24);


        // --- Apply configuration ---
        menuScreen.configure(config);

        // Returned only after configure has applied the menu element.
        return menuScreen;
    }
}
