/*
 * A full-screen calculator screen that builds an arithmetic expression from button taps in one
 * text view and shows the evaluated number in a second view. Every token goes through
 * evaluateExpression, which decides whether to start a new expression or carry the last result
 * forward. The equals button parses the accumulated text with exp4j, with the custom factorial
 * operator registered, and writes back either a whole number or a decimal. Short presses enter
 * digits and basic operators, and long presses on the same buttons enter functions. Two counters
 * make the hint toasts appear only once per activity instance.
 */
package com.fenratro.apps.unitconverter.activities

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Toast

import app.resources.BaseActivity
import com.fenratro.apps.unitconverter.R
import app.ads.AdBanner

import net.objecthunter.exp4j.ExpressionBuilder

import me.grantland.widget.AutofitTextView

class ScientificCalculatorActivity  : BaseActivity() {
    /**
     * Gates the "Long press to Clear" toast. After the first delete click it stays at 1, so that
     * loop never runs again.
     */
    var count :Int = 0
    /**
     * Gates the advanced-functions hint shown on digit and dot taps, in the same one-shot way as
     * count.
     */
    var c : Int = 0

    /**
     * Appends a token to the expression view. A non-empty result view means the last equals press
     * has finished a calculation, so the expression is wiped first. With clear_text true, the old
     * result is dropped and the token starts a fresh expression. With false, the result text is
     * carried in ahead of the token, so after "2+3" shows 5, pressing "+" gives "5+". While the
     * result view is empty, both branches simply extend the current text.
     */
    private fun evaluateExpression(string: String, clear_text: Boolean) {

        var result = findViewById<AutofitTextView>(R.id.atvResult)!!
        var expression = findViewById<AutofitTextView>(R.id.atvExpression)!!
        // This check must run before the result is cleared below, because it relies on the state
        // left by the last equals press.
        if (result.getText().length > 0)
        {
            expression.setText("")
        }
        if (clear_text)
        {
            result.setText("")
            expression.append(string)
        } else {
            expression.append(result.getText())
            expression.append(string)
            result.setText("")
        }
    }


    /**
     * The while loop runs at most once per instance, since c stays at 1 afterwards. Every later
     * call does nothing until a new activity instance starts the field at 0 again.
     */
    private fun toastmessage() {
        while (c < 1){
            Toast.makeText(applicationContext, "Long press to access Advanced Functions", Toast.LENGTH_LONG).show()
            c++
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scientific_calculator)

        //Get the ads sDKs running.
        AdBanner.initialize(this)
        // The banner SDK is initialised before the banner is loaded with the ad unit id held in a
        // string resource.
        AdBanner.load(this,getString(R.string.admob_banner_scientific_calculator))


        var result = findViewById<AutofitTextView>(R.id.atvResult)!!
        var expression = findViewById<AutofitTextView>(R.id.atvExpression)!!
        var expresionn_builder = ExpressionBuilder("3!").operator(factorial).build().evaluate()

        val window = this.window
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

        val actionBar = this.actionBar
        if (actionBar != null) {
            actionBar.hide()
        }

        // A null background skips the animation. A background of any other drawable type makes
        // this cast throw, because the cast only admits AnimationDrawable or null.
        val layout = findViewById<View>(R.id.Relative)!! as RelativeLayout
        val animation_drawable = layout.background as AnimationDrawable?
        if (animation_drawable != null) {
            // Fade durations are in milliseconds: each new frame fades in over 20 ms while the old
            // one fades out over 2000 ms.
            animation_drawable.setEnterFadeDuration(20)
        }
        if (animation_drawable != null) {
            animation_drawable.setExitFadeDuration(2000)
        }
        if (animation_drawable != null) {
            animation_drawable.start()
        }




        // Digit and dot buttons pass true, so typing after a shown result starts a new expression
        // instead of extending the old answer's digits. They also trigger the one-time hint.
        findViewById<Button>(R.id.one)!!.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                evaluateExpression("1",true)

                toastmessage()
            }
        })
        findViewById<Button>(R.id.two)!!.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                evaluateExpression("2",true)
                toastmessage()
            }
        })
        findViewById<Button>(R.id.three)!!.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                evaluateExpression("3",true)
                toastmessage()
            }
        })
        findViewById<Button>(R.id.four)!!.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                evaluateExpression("4",true)
                toastmessage()
            }
        })
        findViewById<Button>(R.id.five)!!.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                evaluateExpression("5",true)
                toastmessage()
            }
        })
        findViewById<Button>(R.id.six)!!.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                evaluateExpression("6",true)
                toastmessage()
            }
        })
        findViewById<Button>(R.id.seven)!!.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                evaluateExpression("7",true)
                toastmessage()
            }
        })
        findViewById<Button>(R.id.eight)!!.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                evaluateExpression("8",true)
                toastmessage()
            }
        })
        findViewById<Button>(R.id.nine)!!.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                evaluateExpression("9",true)
                toastmessage()
            }
        })
        findViewById<Button>(R.id.zero)!!.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                evaluateExpression("0",true)
                toastmessage()
            }
        })
        findViewById<Button>(R.id.dot)!!.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                evaluateExpression(".",true)
                toastmessage()
            }
        })
        // Operators pass false, so they continue from the last result, as in "5" followed by "-"
        // becoming "5-".
        findViewById<Button>(R.id.plus)!!.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                evaluateExpression("+",false)
            }
        })
        findViewById<Button>(R.id.minus)!!.setOnClickListener(
            object:View.OnClickListener{
                override fun onClick(p0: View?) {
                    evaluateExpression("-",false)
                }
            }
        )

        findViewById<Button>(R.id.multiply)!!.setOnClickListener(
            object:View.OnClickListener{
                override fun onClick(p0: View?) {
                    evaluateExpression("*",false)
                }
            }
        )

        findViewById<Button>(R.id.divide)!!.setOnClickListener(
            object:View.OnClickListener{
                override fun onClick(p0: View?) {
                    evaluateExpression("/",false)
                }
            }
        )

        // Parentheses also carry the result, so "(" after a result of 5 gives "5(".
        findViewById<Button>(R.id.open)!!.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                evaluateExpression("(",false)
            }
        })

        findViewById<Button>(R.id.close)!!.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                evaluateExpression(")",false)
            }
        })

        findViewById<Button>(R.id.tenpower)!!.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                // A new expression after a result, not 10^ glued to its digits
                evaluateExpression("10^",true)
            }
        })


        // Returning true consumes the long press, so the same button's short-click listener does
        // not also fire and add its own token.
        findViewById<Button>(R.id.dot)!!.setOnLongClickListener(object:View.OnLongClickListener{
            override fun onLongClick(p0: View?): Boolean {
                evaluateExpression("%",false)
                return true
            }
        })
        findViewById<Button>(R.id.zero)!!.setOnLongClickListener(object:View.OnLongClickListener{
            override fun onLongClick(p0: View?): Boolean {
                evaluateExpression("^",false)
                return true
            }
        })
        // Function tokens end with "(", so the user types the argument and closes it with the ")"
        // button. These names are functions built into exp4j.
        findViewById<Button>(R.id.under_root)!!.setOnLongClickListener(object:View.OnLongClickListener{
            override fun onLongClick(p0: View?): Boolean {
                evaluateExpression("cbrt(",false)
                return true
            }
        })
        findViewById<Button>(R.id.seven)!!.setOnLongClickListener(object:View.OnLongClickListener{
            override fun onLongClick(p0: View?): Boolean {
                evaluateExpression("asin(",false)
                return true
            }
        })
        findViewById<Button>(R.id.eight)!!.setOnLongClickListener(object:View.OnLongClickListener{
            override fun onLongClick(p0: View?): Boolean {
                evaluateExpression("acos(",false)
                return true
            }
        })
        findViewById<Button>(R.id.nine)!!.setOnLongClickListener(object:View.OnLongClickListener{
            override fun onLongClick(p0: View?): Boolean {
                evaluateExpression("atan(",false)
                return true
            }
        })
        findViewById<Button>(R.id.four)!!.setOnLongClickListener(object:View.OnLongClickListener{
            override fun onLongClick(p0: View?): Boolean {
                evaluateExpression("log(",false)
                return true
            }
        })
        findViewById<Button>(R.id.five)!!.setOnLongClickListener(object:View.OnLongClickListener{
            override fun onLongClick(p0: View?): Boolean {
                evaluateExpression("log2(",false)
                return true
            }
        })
        findViewById<Button>(R.id.six)!!.setOnLongClickListener(object:View.OnLongClickListener{
            override fun onLongClick(p0: View?): Boolean {
                evaluateExpression("log10(",false)
                return true
            }
        })
        findViewById<Button>(R.id.one)!!.setOnLongClickListener(object:View.OnLongClickListener{
            override fun onLongClick(p0: View?): Boolean {
                evaluateExpression("sin(",false)
                return true
            }
        })
        findViewById<Button>(R.id.two)!!.setOnLongClickListener(object:View.OnLongClickListener{
            override fun onLongClick(p0: View?): Boolean {
                evaluateExpression("cos(",false)
                return true
            }
        })
        findViewById<Button>(R.id.three)!!.setOnLongClickListener(object:View.OnLongClickListener{
            override fun onLongClick(p0: View?): Boolean {
                evaluateExpression("tan(",false)
                return true
            }
        })





        //What to do when first clicked
        findViewById<Button>(R.id.under_root)!!.setOnClickListener(object:View.OnClickListener{
            // Passes false like the other function tokens, so a prior result is carried in front
            // of "sqrt(".
            override fun onClick(p0: View?) {
                evaluateExpression("sqrt(",false)
            }
        })
        findViewById<Button>(R.id.open)!!.setOnLongClickListener(object:View.OnLongClickListener{
            override fun onLongClick(p0: View?): Boolean {
                // Adds the postfix "!" token that the factorial operator registered in the equals
                // handler parses.
                evaluateExpression("!",false)
                return true
            }
        })
        findViewById<Button>(R.id.close)!!.setOnLongClickListener(object:View.OnLongClickListener{
            override fun onLongClick(p0: View?): Boolean {
                // Passes true, so π starts a new expression after a result; exp4j recognises π as
                // a built-in constant.
                evaluateExpression("\u03c0",true)
                return true
            }
        })


        findViewById<Button>(R.id.clear_del)!!.setOnClickListener(
            object:View.OnClickListener{
                // Removes the last character only, so a multi-character token such as "sin(" needs
                // several presses. An empty expression is left as it is. The result view is always
                // cleared, so the next token won't wipe the edited expression.
                override fun onClick(v: View?) {
                    var str = expression.text.toString()
                    if(str.length > 0)
                    {
                        str =  str.substring(0,str.length-1)
                        expression.setText(str)
                    }
                    result.setText("")
                    while (count < 1)
                    {
                        Toast.makeText(applicationContext, "Long press to Clear", Toast.LENGTH_SHORT).show()
                        count++
                    }
                }


            }

        )




        findViewById<Button>(R.id.clear_del)!!.setOnLongClickListener(
            object:View.OnLongClickListener{
                override fun onLongClick(p0: View?): Boolean {
                        // Long press resets both views, which returns evaluateExpression to the
                        // state where tokens just extend an empty expression.
                        expression.setText("")
                        result.setText("")


                    return true

                }

            }
        )


        findViewById<Button>(R.id.equal)!!.setOnClickListener(
            object:View.OnClickListener{
                override fun onClick(p0: View?) {

                    try {
                        var expressionnnnn = expression.text.toString()

                        // This local shadows the expression view above. Registering factorial here
                        // is what lets "!" parse; without it, any expression containing "!" fails
                        // into the catch block.
                        var expression = ExpressionBuilder(expressionnnnn).operator(factorial).build()
                        var result_expression = expression.evaluate()
                        // toLong truncates toward zero and saturates outside the Long range.
                        var long_res = result_expression.toLong()


                        // Whole values are shown without ".0": 6.0 becomes "6", while 2.5
                        // truncates to 2, and 2.0 ≠ 2.5 keeps "2.5". For 1e20, toLong saturates,
                        // the comparison fails, and "1.0E20" is shown.
                        if (result_expression == long_res.toDouble())
                            result.setText(long_res.toString())
                        else
                            result.setText(result_expression.toString())

                    }
                    catch (e: Exception){
                        Log.d("Exception"," message : " + e.message )
                        var str_err = e.message.toString()
                        // Writing "0" means the next token is treated as following a result:
                        // pressing "+" gives "0+", while a digit starts afresh.
                        result.setText("0")
                        Toast.makeText(applicationContext,"" + str_err,Toast.LENGTH_SHORT).show()
                    }
                }
            }
        )


    }
}
