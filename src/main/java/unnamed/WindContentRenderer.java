/*
 * Renders one of two Compose-style contents, chosen by variant; primary and secondary carry that
 * variant's inputs and are cast on each call. Variant 0 draws one rounded card in a grid-like
 * list, picking a chart or weather summary by the string key at the given index and reading data
 * from an anemometer UI state. Any other variant builds a navigation screen: it reads ip and port
 * from the entry's arguments, remembers an HTTP client API for that address, gets a view model
 * from the current store owner, collects its state and hands that state and four remembered
 * actions to the wind screen. Returned values are always the shared unit value, or null after a
 * reported failure.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

import androidx.compose.foundation.Background;
import androidx.compose.foundation.layout.Padding;
import androidx.compose.foundation.layout.Size;

import com.zalberia.app.data.model.WindData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Content lambda: variant 0 draws the card for the selected chart key,
 * any other variant draws the local anemometer screen.
 */
public final class WindContentRenderer implements ContentLambda {
    public final int variant;
    public final Object primary;
    public final Object secondary;

    public WindContentRenderer(int i, Object obj, Object obj2) {
        this.variant = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final Object render(Object scope, Object argument, Object composerArg, Object flags) {
        int variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (variant) {
            case 0:
                ItemList keys = (ItemList) primary;
                AnemometerUiState state = (AnemometerUiState) secondary;
                ContentScope contentScope = (ContentScope) scope;
                // The argument is the index into keys; an index outside the list fails at
                // keys.get.
                int intValue = ((Integer) argument).intValue();
                UiComposer composer = (UiComposer) composerArg;
                ((Number) flags).intValue();
                // getClass() is called only to fail fast with a NullPointerException on a null
                // scope.
                contentScope.getClass();
                // The card fills its slot, is clipped to 12-unit rounded corners, painted with the
                // card colour, then padded by 12 inside.
                UiModifier modifier = Padding.padding(Background.background(ShapeModifiers.clip(Size.FillWholeMaxSize,
                        RoundedShapes.rounded(12.0f)), ThemeColors.cardBackground, ShapeDefaults.defaultShape), 12.0f);
                LayoutPolicy policy = BoxLayouts.measurePolicy(Alignments.boxAlignment, false);
                int keyHash = composer.compoundKey;
                LocalValueMap locals = composer.currentLocals();
                UiModifier materialized = CommonUtils.materialize(composer, modifier);
                UiNode.companion.getClass();
                NodeConstructor constructor = UiNodeCompanion.constructor;
                // startNode is matched by end(true) after the switch; a new node is created on
                // first insertion, otherwise the existing one is reused.
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, UiNodeCompanion.setMeasurePolicy, policy);
                NodeUpdater.set(composer, UiNodeCompanion.setLocalMap, locals);
                KeyHashSetter keyHashSetter = UiNodeCompanion.setKeyHash;
                // The key hash is written on insertion or when the stored one differs, avoiding a
                // rewrite on each recomposition.
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                    ComposeSupport.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
                }
                NodeUpdater.set(composer, UiNodeCompanion.setModifier, materialized);
                // Each branch opens its own replace group and closes it with end(false), keeping
                // the group stack balanced before the node is closed.
                switch ((String) keys.get(intValue)) {
                    case "dir":
                        composer.startReplaceGroup(1029075884);
                        WindCharts.directionChart(state.directionSamples, Size.FillWholeMaxWidth, composer, 48);
                        composer.end(false);
                        break;
                    case "meteo":
                        composer.startReplaceGroup(1029087542);
                        WindData windData = state.windData;
                        DisplayUtils.drawWeatherSummary(
                                windData.getTempF(),
                                windData.getPressF(),
                                windData.getRhF(),
                                null,
                                composer,
                                0
                        );
                        composer.end(false);
                        break;
                    case "press":
                        composer.startReplaceGroup(1029081647);
                        WindCharts.pressureChart(state.pressureSamples, Size.FillWholeMaxWidth, composer, 48);
                        composer.end(false);
                        break;
                    case "speed":
                        composer.startReplaceGroup(1836116458);
                        Iterable<ValuePair> samples = state.speedSamples;
                        // Copies each sample's second value as a float; the list is presized from
                        // the samples' size, or 10 if that size is not known.
                        ArrayList speeds = new ArrayList(CommonUtils.sizeOrDefault(samples, 10));
                        for (ValuePair sample : samples) {
                            speeds.add(Float.valueOf(((Number) sample.second).floatValue()));
                        }
                        List<ValuePair> sampleList = state.speedSamples;
                        Iterator it = speeds.iterator();
                        // An empty sample list is reported as a missing element before any chart
                        // is drawn, so the speed chart never gets an undefined minimum.
                        if (!it.hasNext()) {
                            Errors.noSuchElement();
                            return null;
                        }
                        float floatValue = ((Number) it.next()).floatValue();
                        // Two passes give the range, e.g. speeds 3, 7, 5 give minimum 3, maximum 7
                        // and average 5 for the chart.
                        while (it.hasNext()) {
                            floatValue = Math.min(floatValue, ((Number) it.next()).floatValue());
                        }
                        Iterator it2 = speeds.iterator();
                        if (!it2.hasNext()) {
                            Errors.noSuchElement();
                            return null;
                        }
                        float floatValue2 = ((Number) it2.next()).floatValue();
                        while (it2.hasNext()) {
                            floatValue2 = Math.max(floatValue2, ((Number) it2.next()).floatValue());
                        }
                        WindCharts.speedChart(sampleList, floatValue, floatValue2, (float) ListMath.average(speeds), Size.FillWholeMaxWidth, composer, 24576);
                        composer.end(false);
                        break;
                    // Unknown keys still open and close an empty group so the composer's group
                    // structure stays the same shape for every key.
                    default:
                        composer.startReplaceGroup(1818496554);
                        composer.end(false);
                        break;
                }
                // Closes the box node begun by startNode.
                composer.end(true);
                return unit;
            default:
                Context context = (Context) primary;
                NavigatorHandle navigator = (NavigatorHandle) secondary;
                NavContentScope navScope = (NavContentScope) scope;
                NavEntry entry = (NavEntry) argument;
                UiComposer entryComposer = (UiComposer) composerArg;
                ((Number) flags).intValue();
                // Both getClass() calls only force a NullPointerException if the scope or entry is
                // null.
                navScope.getClass();
                entry.getClass();
                BaseBundle arguments = entry.arguments();
                // A missing ip becomes the empty string, giving a URL with no host.
                String ip = arguments != null ? arguments.getString("ip") : null;
                if (ip == null) {
                    ip = "";
                }
                BaseBundle arguments2 = entry.arguments();
                // 8000 is used only when the entry has no arguments at all; an argument bundle
                // without a port gives Bundle's default of 0.
                int port = arguments2 != null ? arguments2.getInt("port") : 8000;
                // Both checks run, using the non-short-circuit or, so the composer records the
                // current ip and port on every pass.
                boolean keysChanged = entryComposer.changed(ip) | entryComposer.changedInt(port);
                Object remembered = entryComposer.rememberedValue();
                EmptyMarker empty = ComposerConstants.empty;
                if (keysChanged || remembered == empty) {
                    remembered = new AnemometerApi(
                            "http://" + ip + ":" + port + "/",
                            new OkHttpClient.Builder()
                                    .connectTimeout(10L, TimeUnit.SECONDS)
                                    .readTimeout(0L, TimeUnit.SECONDS)
                                    .writeTimeout(10L, TimeUnit.SECONDS)
                                    .build()
                    );
                    entryComposer.updateRememberedValue(remembered);
                }
                AnemometerApi api = (AnemometerApi) remembered;
                api.getClass();
                AnemometerViewModelFactory factory = new AnemometerViewModelFactory(api);
                entryComposer.startReplaceableGroup(1729797275);
                StoreOwner owner = LocalStoreOwner.current(entryComposer);
                // Without a store owner the screen cannot get its view model, so an illegal-state
                // failure is raised.
                if (owner == null) {
                    Failures.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return null;
                }
                // Owners that supply default creation extras pass them on; any other owner gets
                // empty extras.
                ExtrasBundle extras = owner instanceof DefaultExtrasProvider ? ((DefaultExtrasProvider) owner).defaultExtras() : EmptyExtras.INSTANCE;
                BaseViewModel created = ViewModels.obtain(KClassFactory.forClass(AnemometerViewModel.class), owner, factory, extras, entryComposer);
                entryComposer.end(false);
                AnemometerViewModel viewModel = (AnemometerViewModel) created;
                // currentState is read from this holder further down, so each state update
                // recomposes with fresh data.
                ObservedState stateHolder = FlowStates.collectAsState(viewModel.uiState, entryComposer);
                boolean changedEffect = entryComposer.changedInstance(viewModel);
                Object effectBlock = entryComposer.rememberedValue();
                // The effect block is rebuilt only when the view model instance changes, so
                // recompositions reuse the same block.
                if (changedEffect || effectBlock == empty) {
                    effectBlock = new ViewModelEffect(viewModel, null, 1);
                    entryComposer.updateRememberedValue(effectBlock);
                }
                // The effect is keyed on the constant unit value, so the same key is passed on
                // every recomposition.
                Effects.launched(entryComposer, (SuspendBlock) effectBlock, unit);
                boolean changedDisposer = entryComposer.changedInstance(viewModel) | entryComposer.changedInstance(context);
                Object disposer = entryComposer.rememberedValue();
                // Rebuilt when the view model or context changes, so the disposable setup always
                // holds the current pair.
                if (changedDisposer || disposer == empty) {
                    disposer = new DisposableSetup(5, viewModel, context);
                    entryComposer.updateRememberedValue(disposer);
                }
                Effects.disposable(unit, (UnaryFunction) disposer, entryComposer);
                AnemometerUiState currentState = (AnemometerUiState) stateHolder.getValue();
                // Each rememberedValue read takes the next stored slot in turn, so these remember
                // blocks must keep their order and count.
                boolean changedFirst = entryComposer.changedInstance(viewModel) | entryComposer.changedInstance(context) | entryComposer.changedInstance(navigator);
                Object firstValue = entryComposer.rememberedValue();
                if (changedFirst || firstValue == empty) {
                    // Both navigation actions capture the view model, context and navigator and
                    // differ only by their last argument, 0 or 1.
                    firstValue = new NavigationAction(viewModel, context, navigator, 0);
                    entryComposer.updateRememberedValue(firstValue);
                }
                ZeroArgFunction firstAction = (ZeroArgFunction) firstValue;
                boolean changedSecond = entryComposer.changedInstance(viewModel) | entryComposer.changedInstance(context) | entryComposer.changedInstance(navigator);
                Object secondValue = entryComposer.rememberedValue();
                if (changedSecond || secondValue == empty) {
                    secondValue = new NavigationAction(viewModel, context, navigator, 1);
                    entryComposer.updateRememberedValue(secondValue);
                }
                ZeroArgFunction secondAction = (ZeroArgFunction) secondValue;
                boolean changedThird = entryComposer.changedInstance(viewModel);
                Object thirdValue = entryComposer.rememberedValue();
                if (changedThird || thirdValue == empty) {
                    // The third and fourth actions capture only the view model, so only a new view
                    // model rebuilds them.
                    thirdValue = new ViewModelAction(viewModel, 2);
                    entryComposer.updateRememberedValue(thirdValue);
                }
                ZeroArgFunction thirdAction = (ZeroArgFunction) thirdValue;
                boolean changedFourth = entryComposer.changedInstance(viewModel);
                Object fourthValue = entryComposer.rememberedValue();
                if (changedFourth || fourthValue == empty) {
                    fourthValue = new ViewModelAction(viewModel, 3);
                    entryComposer.updateRememberedValue(fourthValue);
                }
                // The true argument and the four remembered actions are passed through unchanged
                // to the wind screen together with the current state.
                WindScreens.windScreen("Anemometro locale", currentState, firstAction, secondAction, true, thirdAction, (ZeroArgFunction) fourthValue, entryComposer, 24582, 0);
                return unit;
        }
    }
}
