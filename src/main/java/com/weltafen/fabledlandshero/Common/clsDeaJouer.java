package com.weltafen.fabledlandshero.Common;

import java.util.Random;

/**
 * Every roll draws from the one Random created with this object, so all rolls from an instance
 * share a single sequence.
 */
public class clsDeaJouer { //Classe to play dices

    private Random Rnd;                                 //random numbers generator
    public clsDeaJouer(){
        Rnd = new Random();}

    public Integer GetD6(){                             //Roll a dice
        // nextInt(6) returns 0 to 5, so adding 1 gives a face from 1 to 6.
        Integer Res = Rnd.nextInt(6) + 1;
        while (Res > 6) {
            Res = Rnd.nextInt(6) + 1;}
        return Res;}

    public Integer Get2D6(){                            //2 dices
        // Totals run from 2 to 12.
        return GetD6() + GetD6();}

    public Integer GetD10(){                            //Roll a dice of 10 faces
        Integer Res = Rnd.nextInt(10) + 1;
        while (Res > 10) {
            Res = Rnd.nextInt(10) + 1;}
        return Res;}

    public Integer Get2D10(){                            //2 dices of 10 faces
        return GetD10() + GetD10();}

    public Integer GetD9(){                             //Roll a dice of 10 faces (0 to 9)
        // No +1 here: nextInt(10) already gives the 0 to 9 faces.
        Integer Res = Rnd.nextInt(10);
        while (Res > 9) {
            Res = Rnd.nextInt(10);}
        return Res;}

    public Integer Get2D9(){                            //2 dices of 10 faces (0 to 9)
        // Totals run from 0 to 18.
        return GetD9() + GetD9();}

}
