package de.vallador.vcrinfo.model;

import java.io.File;

/**
 * Das Metafile enthält verschiedene Informationen; die Konstanten
 * beschreiben deren Byte-Positionen.
 */
public interface MetaFileModel
{
    /** Gesamtlänge der Auswertbaren Information.<br />*/
    int TEST_LENGTH = 0x011b;
    /** Millisekunden-Konstante.<br />*/
    int MILLI = 1000;
    /** Sekunden in einer Stunde.<br />*/
    int SECONDS_IN_HOUR = 60 * 60;
    /** Wertigkeit eines Bytes.<br />*/
    int BYTE_FACTOR = 256;    
//  ----------------------------------------------------------------------------------
    /** Länge der nutzbaren Metainhalt-Bestandteile.<br /> 
     * Meta-Bytes {@code 0x00} - {@code 0x011b}<br />
     */
    int CONTENT_LENGTH = TEST_LENGTH + 1;
    /** Start des Themas.<br /> 
     * Meta-Bytes {@code 0x0095} - {@code 0x00b4}<br />
     */
    int NAME_START = 0x0095;
    /** Ende des Themas.<br /> */
    int NAME_ENDE = 0x00b4;
    /** Start des Sendernamens.<br /> 
     * Meta-Bytes {@code 0x000d} - {@code 0x001c}<br />
     */ 
    int SENDER_START = 0x000d;
    /** Ende des Sendernamens.<br /> */
    int SENDER_ENDE = 0x001c;
    /** *Tag der Aufnahme.<br />
     * Meta-Byte {@code 0x00db}<br />
     */
    int TAG = 0x00db;
    /** *Monat der Aufnahme.<br />
     * Meta-Byte {@code 0x00da}<br />
     */
    int MONAT = 0x00da;
    /** *Jahr der Aufnahme.<br />
     * Meta-Byte {@code 0x00d8} - {@code 0x00d9}<br />
     */
    int JAHR_1 = 0x00d8;
    int JAHR_2 = 0x00d9;
    /** Stundenbeginn.<br /> 
     * Meta-Byte {@code 0x00d4}<br />
     */
    int STUNDE = 0x00d4;
    /** Minutenbeginn.<br /> 
     * Meta-Byte {@code 0x00d5}<br />
     */
    int MINUTE = 0x00d5;
    /** Vollständige Stunden - Zeit.<br /> 
     * Meta-Byte {@code 0x00e4}<br />
     */
    int LAENGE_STUNDEN = 0x00e4;
    /** Minuten~.<br /> 
     * Meta-Byte {@code 0x00e5}<br />
     */
    int LAENGE_MINUTEN = 0x00e5;
    /** Sekunden~.<br /> 
     * Meta-Byte {@code 0x00e6}<br />
     */
    int LAENGE_SEKUNDEN = 0x00e6;    
    
    /** Bit unbekannt.<br />
     * Meta-Byte {@code 0x00e7}<br />
     */
    int UNBEKANNT10_4 = 0x00e7;
//  ----------------------------------------------------------------------------------    
    // 0x0000-0x0007 entfällt
    /** Bit unbekannt. Korespondiert mit {@link #UNBEKANNT1_2}.<br />
     * Meta-Byte {@code 0x0008}<br />    
     */
    int UNBEKANNT0_1 = 0x0008;
    // 0x0009-0x000b entfällt
    /** Bit unbekannt. Korespondiert mit {@link #UNBEKANNT1_1}.<br />
     * Meta-Byte {@code 0x000c}<br />    
     */
    int UNBEKANNT0_2 = 0x000c;
    /** Bit unbekannt. Ein Wert korrespondiert mit nebenbei stehender Konstante, 
     * der andere mit {@link #UNBEKANNT0_2}.<br />
     * Meta-Byte {@code 0x002e}<br />    
     */
    int UNBEKANNT1_1 = 0x002e;
    /**
     * Meta-Byte {@code 0x002f}<br />
     */
    int UNBEKANNT1_2 = 0x002f;
    /**
     * Meta-Byte {@code 0x0030}<br />
     */
    int UNBEKANNT1_3 = 0x0030;
    /**
     * Meta-Byte {@code 0x0031}<br />
     */
    int UNBEKANNT1_4 = 0x0031;
    /**
     * Meta-Byte {@code 0x0032}<br />
     */
    int UNBEKANNT1_5 = 0x0032;
    /**
     * Meta-Byte {@code 0x0033}<br />
     */
    int UNBEKANNT1_6 = 0x0033;
    /**
     * Meta-Byte {@code 0x0034}<br />
     */
    int UNBEKANNT1_7 = 0x0034;
    // 0x0035-0x003b frei
    /** Bit unbekannt. Der Inhalt dieses Bytes scheint über alle Aufnahmen hinweg immer gleich zu sein.<br />
     * Meta-Byte {@code 0x003c}<br />    
     */
    int UNBEKANNT2_1 = 0x003c;    
    // 0x003d - 0x003e frei    
    /** Bit unbekannt. Korespondiert mit nebenbei stehender Konstante.<br />
     * Meta-Byte {@code 0x003f}<br />    
     */
    int UNBEKANNT3_1 = 0x003f;    
    /** Bit unbekannt. Korespondiert mit nebenbei stehender Konstante.<br />
     * Meta-Byte {@code 0x0040}<br />    
     */
    int UNBEKANNT3_2 = 0x0040;
    /** Bit unbekannt. Korespondiert mit nebenbei stehender Konstante.<br />
     * Meta-Byte {@code 0x0048}<br />    
     */
    int UNBEKANNT4_1 = 0x0048;
    /** Bit unbekannt. Korespondiert mit nebenbei stehender Konstante.<br />
     * Meta-Byte {@code 0x0049}<br />    
     */
    int UNBEKANNT4_2 = 0x0049;    
    // 0x004a frei
    /** Bit unbekannt. Korespondiert mit nebenbei stehender Konstante.<br />
     * Meta-Byte {@code 0x004c}<br />    
     */
    int UNBEKANNT5_1 = 0x004c;
    /** Bit unbekannt. Korespondiert mit nebenbei stehender Konstante.<br />
     * Meta-Byte {@code 0x004d}<br />    
     */
    int UNBEKANNT5_2 = 0x004d;
    /** Bit unbekannt. Korespondiert mit nebenbei stehender Konstante.<br />
     * Meta-Byte {@code 0x004e}<br />    
     */
    int UNBEKANNT5_3 = 0x004e;
    /** Bit unbekannt. Korespondiert mit nebenbei stehender Konstante.<br />
     * Meta-Byte {@code 0x004f}<br />    
     */
    int UNBEKANNT5_4 = 0x004f;    
    // 0x0050 - 0x007f frei
    /** Bit unbekannt. Korespondiert mit nebenbei stehender Konstante.<br />
     * Meta-Byte {@code 0x0080}<br />    
     */
    int UNBEKANNT6_1 = 0x0080;
    /** Bit unbekannt. Korespondiert mit nebenbei stehender Konstante.<br />
     * Meta-Byte {@code 0x0081}<br />    
     */
    int UNBEKANNT6_2 = 0x0081;
    // 0x0082 - 0x008b frei
    /** Bit unbekannt. Korespondiert mit {@link #TAG}.<br />
     * Meta-Byte {@code 0x008c}<br />    
     */
    int UNBEKANNT7_1 = 0x008c;
    // 0x008d - 0x0093 frei    
    /** Bit unbekannt.<br />
     * Meta-Byte {@code 0x0094}<br />    
     */
    int UNBEKANNT8_1 = 0x0094;
    // 0x00b5 - 0x00bb frei
    /** Bit unbekannt. Korespondiert mit nebenbei stehender Konstante.<br />
     * Meta-Byte {@code 0x00e0}<br />    
     */
    int UNBEKANNT9_1 = 0x00e0;
    /** Bit unbekannt. Korespondiert mit nebenbei stehender Konstante.<br />
     * Meta-Byte {@code 0x00e1}<br />    
     */
    int UNBEKANNT9_2 = 0x00e1;
    /** Bit unbekannt. Wert scheint über alle Aufnahmen gleich zu bleiben.<br />
     * Meta-Byte {@code 0x00ec}<br />    
     */
    int UNBEKANNT11_1 = 0x00ec;
    /** Bit unbekannt. Wert scheint über alle Aufnahmen gleich zu bleiben.<br />
     * Meta-Byte {@code 0x00ed}<br />    
     */
    int UNBEKANNT11_2 = 0x00ed;
    /** Bit unbekannt. Wert scheint über alle Aufnahmen gleich zu bleiben.<br />
     * Meta-Byte {@code 0x00ee}<br />    
     */
    int UNBEKANNT11_3 = 0x00ee;
    /** Bit unbekannt. Wert scheint über alle Aufnahmen gleich zu bleiben.<br />
     * Meta-Byte {@code 0x00ef}<br />    
     */
    int UNBEKANNT11_4 = 0x00ef;

    /** Bit unbekannt, Korrespondiert mit {@link #UNBEKANNT7_1}.<br />
     * Meta-Byte {@code 0x0118}<br />    
     */
    int UNBEKANNT12_1 = 0x0118;    
//  ----------------------------------------------------------------------------------
//  ENDE DER DATEN
//  ----------------------------------------------------------------------------------
    /**
     * Liest die {@literal File}-Referenz.
     * 
     * @return Datei-Referenz
     */
    File getFile();    
}
